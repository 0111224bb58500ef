/*
 * Shows the templates of one category in a list and lets the user open a template in
 * ArtBoardActivity or toggle it as a favourite. newInstance stores the category label and id in
 * the arguments. onCreate reads them back, and onViewCreated wires pull-to-refresh and the adapter
 * before collecting the repository's template flow. A template click either goes to onBgClick when
 * sharedViewModel.fromAdmin is set, or is stored in sharedViewModel.templateModel, has its views
 * downloaded behind a progress dialog, and starts ArtBoardActivity once the dialog is confirmed.
 * Favourite toggles are copied into FavouriteModel and then saved on the IO dispatcher or deleted.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.TemplateAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentBgBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.DownloadProgressDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ListConverter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ToastUtils
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default empty lambda lets the class be built with no arguments; only newInstance passes a
 * real callback.
 */
class TemplateFragment(val onBgClick: (TemplateModel) -> Unit = {}) : Fragment() {
    // Both view models are scoped to the host activity, so templateModel and fromAdmin are shared
    // with whatever else uses that activity.
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val viewModel: AppViewModel by activityViewModels()
    // Set only when arguments exist, which newInstance guarantees; fetchData reads categoryId, and
    // a missing key yields an empty string.
    private lateinit var categoryId: String
    private lateinit var categoryName: String


    private var interstitialAd: MaxInterstitialAd? = null
    // Counts interstitial load failures and drives the retry delay in onAdLoadFailed.
    private var retry = 0

    lateinit var adapter: TemplateAdapter
    lateinit var binding: FragmentBgBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryName = it.getString(ARG_CATEGORY_NAME, "")
            categoryId = it.getString(ARG_CATEGORY_ID, "")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = FragmentBgBinding.inflate(layoutInflater)
        return binding.root
    }


    companion object {
        private const val ARG_CATEGORY_NAME = "bg_name"
        private const val ARG_CATEGORY_ID = "bg_id"


        /**
         * The label and documentId go into the arguments bundle, while the click callback goes
         * through the constructor.
         */
        fun newInstance(
            bgCategoryModel: TemplateCategoryModel,
            onBgClick: (TemplateModel) -> Unit
        ): TemplateFragment {
            val fragment = TemplateFragment(onBgClick)
            val args = Bundle()
            args.putString(ARG_CATEGORY_NAME, bgCategoryModel.label)
            args.putString(ARG_CATEGORY_ID, bgCategoryModel.documentId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before fetchData, because the collector reads adapter.currentList
        // on the first LOADING emission.
        initRefreshLayout()
        initAdapter()
        fetchData()
    }

    private fun gotoArtBoardActivity() {
        // Runs in lifecycleScope, so the suspending download collection is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            val templateModel = sharedViewModel.templateModel
            downloadAndShowProgress(templateModel)
        }
    }

    private fun showActivity() {
        val intent = Intent(requireActivity(), ArtBoardActivity::class.java)
        // Only flags are passed; the template itself reaches ArtBoardActivity through
        // sharedViewModel.templateModel, set in onTemplateClicks.
        intent.putExtra("load_template", true)
        intent.putExtra("load_template_from_remote", true)
        requireActivity().startActivity(intent)
    }

    private fun initRefreshLayout() {
        // Each pull-to-refresh launches a new collection of the repository flow for the same
        // categoryId.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }
    }

    private fun initAdapter() {
        adapter = TemplateAdapter(::onTemplateClicks, ::onFvrtClicks)
        binding.recyclerSticker.adapter = adapter
    }

    private fun fetchData() {
        lifecycleScope.launch {
            viewModel.repo.fetchTemplate(categoryId).collect {
                when (it.status) {
                    Status.LOADING -> {
                        // The content loader covers the list only on the first load; a refresh
                        // over existing items relies on the swipe spinner instead.
                        if (adapter.currentList.isEmpty()) {
                            binding.contentLoader.startAndHideContent(
                                binding.recyclerSticker,
                                true
                            )
                        }
                    }

                    Status.SUCCESS -> {
                        // Null data leaves the current list as it is, but the loader is still
                        // stopped below.
                        it.data?.let { it1 ->
                            adapter.submitList(it1)
                        }
                        binding.contentLoader.stopAndShowContent(binding.recyclerSticker, true)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    Status.ERROR -> {
                        // Errors only end the swipe spinner; a content loader started by LOADING
                        // keeps running here.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        // Stops a loader still visible after data has arrived, for example when returning to an
        // already filled list.
        if (binding.contentLoader.visibility == View.VISIBLE) {
            if (adapter.currentList.isNotEmpty()) {
                binding.contentLoader.stop()
            }
        }
        super.onResume()
    }

    private fun onTemplateClicks(templateModel: TemplateModel) {
        // In admin mode the caller's callback handles the template and no download or navigation
        // happens.
        if (sharedViewModel.fromAdmin) {
            onBgClick(templateModel)
        } else {
            sharedViewModel.templateModel = templateModel
            gotoArtBoardActivity()
        }

    }

    // Suspends until the download flow completes. The dialog is shown first, then each emitted
    // progress value is logged, and ArtBoardActivity starts only when the user confirms in the
    // dialog.
    private suspend fun downloadAndShowProgress(templateModel: TemplateModel) {
        val progressDialog = DownloadProgressDialog()
        progressDialog.setListener(object : DownloadProgressDialog.ProgressDialogListener {
            override fun onPressed(isOkay: Boolean) {
                if (isOkay) {
                    showActivity()
                }
            }
        })
        progressDialog.show(childFragmentManager, "ProgressDialog")
        ListConverter.downloadViews(requireContext(), templateModel).collect {
            Log.d("PROGRESS", "progress ==>  $it")
            // Uses >= rather than ==, so a final value above 100 still reveals the dialog's
            // confirm view; every emission at or above 100 calls showView again.
            if (it >= 100) {
                progressDialog.showView()
            }
        }

    }

    // true saves the template as a favourite with a progress bar and a toast on success; false
    // deletes it through the view model and shows a toast right away.
    private fun onFvrtClicks(templateModel: TemplateModel, addToFvrt: Boolean) {
        val fvrtTemplate = getFavouriteModel(templateModel)
        if (addToFvrt) insertLocal(fvrtTemplate)
        else {
            viewModel.delete(fvrtTemplate)
            ToastUtils.shortToast(requireActivity(), "Remove from Favourite")
        }
    }

    // The arguments are positional, so their order must match FavouriteModel's constructor
    // parameters exactly.
    private fun getFavouriteModel(templateModel: TemplateModel): FavouriteModel {
        return FavouriteModel(
            templateModel.id,
            templateModel.documentId,
            templateModel.width,
            templateModel.height,
            templateModel.status,
            templateModel.templateJson,
            templateModel.templateImg,
            templateModel.bgTemplate,
            templateModel.createdAt
        )
    }

    private fun insertLocal(templateModel: FavouriteModel) {
        // The flow is collected on IO, and each emission is switched to Main because it touches
        // binding.pBar and shows a toast.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.repo.saveFavouriteTemplate(templateModel).collect { data ->
                withContext(Dispatchers.Main) {
                    when (data.status) {
                        Status.LOADING -> {
                            println("Shared Flow loading: ${data.message}")
                            // The progress bar stays visible until a SUCCESS or ERROR emission
                            // hides it.
                            FuncsUtil.showProgress(binding.pBar)

                        }

                        Status.SUCCESS -> {
                            println("Shared Flow success: ${data.message}")
                            FuncsUtil.hideProgress(binding.pBar)
                            Toast.makeText(
                                requireActivity(),
                                "Added To Favourite Successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        Status.ERROR -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            println("Shared Flow Error: ${data.message}")
                        }

                        else -> {}
                    }

                }
            }
        }
    }

    private fun showInterstitial() {
        // When the ad is ready, navigation waits for onAdHidden or onAdDisplayFailed; otherwise
        // the template opens straight away.
        if (interstitialAd?.isReady == true) {
            interstitialAd!!.showAd()
        } else {
            gotoArtBoardActivity()
        }

    }

    private fun loadInterstitial() {
        // Create the interstitial ad instance and load the ad.
        interstitialAd = MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", requireActivity())
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(loadAd: MaxAd) {
                // Interstitial ad is ready to show. interstitialAd.isReady() now returns 'true'
                Log.d("AD_CHECKER", "onAdLoaded")
            }

            override fun onAdDisplayed(displayAd: MaxAd) {
                Log.d("AD_CHECKER", "onAdDisplayed")
                // Starts loading the next ad as soon as one is displayed, so a later
                // showInterstitial can find it ready.
                loadInterstitial()
            }

            override fun onAdHidden(displayAd: MaxAd) {
                Log.d("AD_CHECKER", "onAdHidden")
                // Navigation resumes after the user closes the ad, so the ad always sits between
                // the click and the editor.
                gotoArtBoardActivity()
            }

            override fun onAdClicked(displayAd: MaxAd) {
                Log.d("AD_CHECKER", "onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String, loadError: MaxError) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                Log.d("AD_CHECKER", "onAdLoadFailed")
                retry++
                val delayMillis =
                    TimeUnit.SECONDS.toMillis(2.0.pow(6.coerceAtMost(retry).toDouble()).toLong())
                // Posted to the main looper so the reload runs on the UI thread whatever thread
                // reported the failure.
                Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() }, delayMillis)
            }

            override fun onAdDisplayFailed(displayAd: MaxAd, displayError: MaxError) {
                // Interstitial ad failed to display
                Log.d("AD_CHECKER", "onAdDisplayFailed")
                // A failed display still continues to the editor, so the user is not left without
                // navigation.
                gotoArtBoardActivity()

            }
        })

        // Load the first ad
        interstitialAd?.loadAd()

    }


}
