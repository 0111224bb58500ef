/*
 * Shows the saved favourite templates in a list, keeping only those whose status is PENDING, and
 * lets the user open one in the editor or remove it from favourites. onCreateView inflates the
 * binding, builds the adapter, launches a collector on the AppViewModel's favourite flow, and then
 * asks the view model to fetch. Each emission moves the screen between loading, list and empty or
 * error states. Tapping an item copies it into a TemplateModel on the activity-scoped
 * SharedViewModel and starts ArtBoardActivity. Tapping the favourite control clears a preference
 * keyed by documentId and deletes the record through the view model.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.FavouriteAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentFavouriteBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.PreferencesManager
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ToastUtils
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouriteFragment : Fragment() {

    /**
     * Both view models are scoped to the host activity, so their state is shared with it and
     * outlives this fragment's view.
     */
    private val viewModel by activityViewModels<AppViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    lateinit var binding: FragmentFavouriteBinding
    lateinit var adapter: FavouriteAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteBinding.inflate(layoutInflater)

        // initAdapter has to run first, because the collector started in initData calls
        // adapter.submitList on SUCCESS.
        initAdapter()
        initData()

        return binding.root
    }


    private fun initData() {
        // The collector is bound to the view's lifecycleScope, so it stops with the view and a
        // recreated view starts the only one.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.mutableFavouriteTemplateFlow.collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                        Log.d("DRAFT", "LOADING ")
                    }

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // Process successful result
                        val data = result.data?.filter { it.status == TemplateStatus.PENDING }
                        adapter.submitList(data)

                        // Null and empty results both show the no-content view and start the
                        // animation.
                        if (data.isNullOrEmpty()) {
                            binding.noContent.visibility = View.VISIBLE
                            binding.lottieAnimationView.playAnimation()
                            binding.lottieAnimationView.visibility = View.VISIBLE

                        } else {
                            binding.lottieAnimationView.cancelAnimation()
                            // INVISIBLE hides the animation but keeps its layout space.
                            binding.lottieAnimationView.visibility = View.INVISIBLE
                            binding.noContent.visibility = View.INVISIBLE
                        }
                        Log.d("DRAFT", "SUCCES ${data?.size}")
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // Handle error
                        binding.noContent.visibility = View.VISIBLE
                        binding.lottieAnimationView.playAnimation()
                        binding.lottieAnimationView.visibility = View.VISIBLE
                        ToastUtils.errorToast(
                            requireContext(),
                            "${getString(R.string.fetching_error)}" + result.message
                        )

                        println("Shared Flow Error: ${result.message}")
                        Log.d("DRAFT", "ERROR")
                    }

                    else -> {}
                }
            }
        }

        // This only requests the load. Results reach the UI solely through the collector launched
        // above.
        viewModel.fetchFavouriteTemplates()
    }


    private fun initAdapter() {
        // The order of the arguments sets the callbacks: the first handles favourite toggles and
        // the second handles item taps.
        adapter = FavouriteAdapter(::onFavouriteClick, ::onItemClick)
        binding.recyclerView.adapter = adapter
    }

    private fun onItemClick(model: FavouriteModel) {
        // The template is placed on the shared view model before the activity starts. The extras
        // mark it as a template load that does not come from remote.
        sharedViewModel.templateModel = model.getTemplateModel()
        Intent(requireActivity(), ArtBoardActivity::class.java).apply {
            putExtra("load_template", true)
            putExtra("load_template_from_remote", false)
        }.also {
            requireActivity().startActivity(it)
        }
    }


    private fun onFavouriteClick(model: FavouriteModel) {
        // Stores false under the item's documentId before deleting the favourite record through
        // the view model.
        PreferencesManager.getInstance().putBoolean(model.documentId, false)
        viewModel.delete(model)
    }

    /**
     * Copies the favourite into a TemplateModel one field at a time, using the same value for each
     * named field.
     */
    private fun FavouriteModel.getTemplateModel(): TemplateModel {
        return TemplateModel(
            id = this.id,
            documentId = this.documentId,
            width = this.width,
            height = this.height,
            status = this.status,
            templateJson = this.templateJson,
            templateImg = this.templateImg,
            bgTemplate = this.bgTemplate,
            createdAt = this.createdAt
        )
    }

}
