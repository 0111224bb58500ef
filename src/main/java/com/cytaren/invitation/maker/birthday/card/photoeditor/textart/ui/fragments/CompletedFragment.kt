/*
 * Lists the user's locally stored templates whose status is COMPLETED, with a progress bar while
 * loading and an animated empty state on error or when nothing matches. onCreateView inflates the
 * binding and builds the adapter. It then starts collecting the view model's local template flow
 * and asks the view model to fetch. Tapping an item opens a bottom sheet whose callbacks delete
 * the template, duplicate it, or open it for editing in ArtBoardActivity. Both view models are
 * scoped to the host activity, so their state is shared with that activity.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.MyWorkAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentCompletedBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums.TemplateStatus
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces.EditTemplateListener
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CompletedFragment : Hilt_CompletedFragment() {
    lateinit var binding: FragmentCompletedBinding
    private val viewModel: AppViewModel by activityViewModels()
    lateinit var adapter: MyWorkAdapter
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompletedBinding.inflate(layoutInflater)

        // initAdapter must run before initData because the collector calls adapter.submitList, and
        // reading the lateinit adapter before it is set would throw.
        initAdapter()
        initData()

        return binding.root
    }

    private fun initData() {
        //flow data
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection is tied to the view's lifecycle scope, so it stops when the view is
            // destroyed and starts again with each new onCreateView.
            viewModel.mutableLocalTemplateFlow.collect {
                when (it.status) {
                    Status.ERROR -> {
                        binding.noContent.visibility = View.VISIBLE
                        binding.lottieAnimationView.playAnimation()
                        binding.lottieAnimationView.visibility = View.VISIBLE
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${it.message}")
                    }

                    // LOADING only shows the bar, so the empty-state views keep whatever a
                    // previous emission left.
                    Status.LOADING -> FuncsUtil.showProgress(binding.pBar)

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // For example, if data holds three templates and one is COMPLETED, the
                        // adapter gets one item. If data is null, list is null and the empty state
                        // is shown.
                        val list = it.data?.filter { t -> t.status == TemplateStatus.COMPLETED }
                        adapter.submitList(list)
                        if (list.isNullOrEmpty()) {
                            binding.noContent.visibility = View.VISIBLE
                            binding.lottieAnimationView.playAnimation()
                            binding.lottieAnimationView.visibility = View.VISIBLE
                        } else {
                            binding.lottieAnimationView.cancelAnimation()
                            binding.lottieAnimationView.visibility = View.INVISIBLE
                            binding.noContent.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // The result of this load arrives through the flow collected above, not as a return value.
        viewModel.fetchLocalTemplates()
    }

    private fun initAdapter() {
        adapter = MyWorkAdapter {
            onItemClick(templateModel = it)
        }
        binding.recyclerView.adapter = adapter
    }

    fun onItemClick(templateModel: TemplateModel) {
        val bottomSheet = EditTemplateSheet()
        bottomSheet.setListener(object : EditTemplateListener {
            override fun onDeleteClick() {
                // No adapter change is made here, so the row disappears only through a later flow
                // emission.
                viewModel.delete(model = templateModel)
            }

            override fun onDuplicateClick() {
                //insert duplicate model
                CoroutineScope(Dispatchers.IO).launch {
                    // The copy keeps every field except id, which is reset to 0 so the inserted
                    // record does not carry the original's id.
                    val copy = templateModel.copy(id = 0)
                    viewModel.repo.insert(copy)
                }
            }

            override fun onEditClick() {
                // The template is stored on the activity-scoped SharedViewModel before launch, and
                // the intent carries only the two flags.
                sharedViewModel.templateModel = templateModel
                val intent = Intent(requireActivity(), ArtBoardActivity::class.java).apply {
                    putExtra("load_template", true)
                    putExtra("load_template_from_remote", false)
                }
                requireActivity().startActivity(intent)
            }
        })
        bottomSheet.show(
            requireActivity().supportFragmentManager, bottomSheet.tag
        )
    }
}
