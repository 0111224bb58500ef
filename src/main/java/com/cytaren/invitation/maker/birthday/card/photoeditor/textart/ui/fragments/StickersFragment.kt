/*
 * Lists the stickers of one category and passes a tapped sticker to the callback supplied when the
 * fragment is built. newInstance stores the category label and id in arguments, and onCreate reads
 * them back. Once the view exists, the adapter is attached and the repository flow for that id is
 * collected. Each emitted status drives the progress bar, the refresh spinner and the list
 * contents.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.StickerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentStickerBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import kotlinx.coroutines.launch

/**
 * onBgClick defaults to a no-op lambda, so on the JVM the class also gets a no-argument
 * constructor.
 */
class StickersFragment(val onBgClick: (StickersModel) -> Unit = {}) : Fragment() {

    lateinit var binding: FragmentStickerBinding
    lateinit var adapter: StickerAdapter
    private val viewModel: AppViewModel by activityViewModels()
    private lateinit var categoryId: String
    private lateinit var categoryName: String

    companion object {
        private const val ARG_CATEGORY_NAME = "bg_name"
        private const val ARG_CATEGORY_ID = "bg_id"

        /**
         * The Bundle carries only the label and documentId; the callback travels through the
         * constructor instead.
         */
        fun newInstance(
            stickersCategoryModel: StickersCategoryModel,
            onBgClick: (StickersModel) -> Unit
        ): StickersFragment {
            val fragment = StickersFragment(onBgClick)
            val args = Bundle()
            args.putString(ARG_CATEGORY_NAME, stickersCategoryModel.label)
            args.putString(ARG_CATEGORY_ID, stickersCategoryModel.documentId)
            fragment.arguments = args
            return fragment
        }
    }

    fun onBgClicks(model: StickersModel) {
        onBgClick(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to an empty string. With no arguments at all, categoryId is never
        // assigned, and the read in fetchData would throw UninitializedPropertyAccessException.
        arguments?.let {
            categoryName = it.getString(ARG_CATEGORY_NAME, "")
            categoryId = it.getString(ARG_CATEGORY_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before fetchData runs, because a SUCCESS emission calls
        // adapter.submitList.
        initRefreshLayout()
        initAdapter()
        fetchData()
    }

    private fun initRefreshLayout() {
        // Each pull-to-refresh launches one more collector of fetchStickers. Collectors from
        // earlier calls are not cancelled here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }
    }

    private fun initAdapter() {
        adapter = StickerAdapter {
            onBgClicks(it)
        }
        binding.recyclerSticker.adapter = adapter
    }

    private fun fetchData() {

        // lifecycleScope follows the fragment's lifecycle, so collection stops when the fragment
        // is destroyed.
        lifecycleScope.launch {
            viewModel.repo.fetchStickers(categoryId).collect {
                when (it.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)

                    }

                    // Both SUCCESS and ERROR hide the progress bar and clear the refresh spinner;
                    // LOADING only shows the progress bar.
                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        val list = it.data
                        Log.d("CHECKER", "call list ${list?.size}")
                        // When data is null, the list already on screen stays unchanged.
                        list?.let {
                            adapter.submitList(it)
                        }
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        System.out.println("Shared Flow Error: ${it.message}")
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    else -> {}
                }
            }
        }

    }
}
