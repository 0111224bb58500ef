/*
 * Shows the backgrounds of one category as a list and hands a tapped background to the click
 * callback passed in at construction. newInstance stores the category label and id in the
 * arguments, and onCreate reads them back. onViewCreated then sets up pull-to-refresh and the
 * adapter before the first fetch. Each fetch collects a stream of status results from the shared
 * view model's repository, which toggles the loader, fills the adapter and ends the refresh
 * spinner.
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
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.BGAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentBgBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import kotlinx.coroutines.launch

/**
 * The callback goes straight into the constructor rather than into the arguments, and by default
 * it does nothing.
 */
class BgFragment (val onBgClick:(BackgroundModel)->Unit = {}) : Fragment() {


    // Scoped to the host activity, so every fragment using activityViewModels in that activity
    // shares this AppViewModel instance.
    private val viewModel : AppViewModel by activityViewModels()
    private lateinit var categoryName : String
    private lateinit var categoryId : String
    lateinit var binding: FragmentBgBinding
    lateinit var adapter: BGAdapter
    companion object {
        private const val ARG_CATEGORY_NAME = "bg_name"
        private const val ARG_CATEGORY_ID = "bg_id"
        /**
         * The category's label and documentId go into the arguments under the two keys, and the
         * click callback goes to the constructor.
         */
        fun newInstance(bgCategoryModel: BgCategoryModel,onBgClick:(BackgroundModel)->Unit): BgFragment {
            val fragment = BgFragment(onBgClick)
            val bundle = Bundle()
            bundle.putString(ARG_CATEGORY_NAME, bgCategoryModel.label)
            bundle.putString(ARG_CATEGORY_ID, bgCategoryModel.documentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun onBgClicks(model: BackgroundModel){
        onBgClick(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key missing from the bundle gives an empty string instead of null.
        arguments?.let {
            categoryName = it.getString(ARG_CATEGORY_NAME, "")
            categoryId = it.getString(ARG_CATEGORY_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBgBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh listener and adapter are set before fetchData, so the first results already
        // have an adapter to receive them.
        initRefreshLayout()
        initAdapter()
        fetchData()
    }

    private fun initRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }
    }
    private fun initAdapter() {
        // The adapter's item clicks are routed through onBgClicks to the constructor callback.
        adapter = BGAdapter{onBgClicks(it)}
        binding.recyclerSticker.adapter = adapter
    }

    private fun fetchData() {
        // Runs on the fragment's lifecycleScope, so collection is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {

            viewModel.repo.fetchBackgrounds(categoryId).collect{ result->
                when (result.status) {
                    Status.LOADING -> {
                        // The list stays hidden behind the loader until a success or error result
                        // arrives.
                        binding.contentLoader.startAndHideContent(binding.recyclerSticker, true)
                    }

                    Status.SUCCESS -> {
                        binding.contentLoader.stopAndShowContent(binding.recyclerSticker, true)

                        Log.d("CHECKER","call list ${result.data?.size}")
                        // When data is null the adapter keeps the list it already shows.
                        result.data?.let { data ->
                            adapter.submitList(data)
                        }
                        // The spinner is cleared on both success and error so that pull-to-refresh
                        // can start another fetch.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    Status.ERROR -> {
                        binding.contentLoader.stopAndShowContent(binding.recyclerSticker, true)
                        println("Shared Flow Error: ${result.message}")
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    else -> {}

                }
            }
        }
    }
}
