/*
 * Lists the locally stored templates whose status is PENDING and lets each one be opened, copied
 * or removed from a bottom sheet. onCreateView inflates the layout, attaches the adapter and then
 * starts collecting the activity's local template flow before asking for a fetch. Each emitted
 * resource toggles the progress bar, the list and an empty-state animation. A tap hands the model
 * to the shared view model for the editor activity, or passes it to the repository or view model
 * to insert or delete.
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
class DraftFragment : Hilt_DraftFragment() {

    /**
     * Both view models are scoped to the host activity, so the template data and the selected
     * template are shared with other screens of that activity and outlive this fragment.
     */
    private val viewModel: AppViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    lateinit var binding: FragmentCompletedBinding
    lateinit var adapter: MyWorkAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCompletedBinding.inflate(layoutInflater)
        // initAdapter runs first because the collector started in initData calls
        // adapter.submitList, and reading the lateinit adapter before it is set would throw.
        initAdapter()
        initData()

        return binding.root
    }

    private fun initData() {

        // Collection is bound to the view lifecycle, so it is cancelled when the view is destroyed
        // and a recreated view gets its own collector.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.mutableLocalTemplateFlow.collect {
                when (it.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                        Log.d("DRAFT", "LOADING ")
                    }

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // Only PENDING entries are kept. For example, five templates with two
                        // PENDING give two rows. Null data gives a null list, which the check
                        // below treats as empty.
                        val completedData: List<TemplateModel>? = it.data?.filter {
                            it.status == TemplateStatus.PENDING
                        }
                        adapter.submitList(completedData)
                        Log.d("DRAFT", "SUCCES "+completedData?.size)
                        if (completedData.isNullOrEmpty()) {
                            binding.noContent.visibility = View.VISIBLE
                            binding.lottieAnimationView.playAnimation()
                            binding.lottieAnimationView.visibility = View.VISIBLE

                        } else {
                            binding.lottieAnimationView.cancelAnimation()
                            binding.lottieAnimationView.visibility = View.INVISIBLE
                            binding.noContent.visibility = View.INVISIBLE
                        }
                    }

                    // The empty state is shown here, but any list submitted earlier stays in the
                    // adapter.
                    Status.ERROR -> {
                        binding.noContent.visibility = View.VISIBLE
                        binding.lottieAnimationView.playAnimation()
                        binding.lottieAnimationView.visibility = View.VISIBLE
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${it.message}") // Log the error
                        Log.d("DRAFT", "ERROR")
                    }

                    else -> {

                    }
                }

            }

        }

        // The fetch is requested only after the collector has been launched.
        viewModel.fetchLocalTemplates()
    }

    private fun initAdapter() {
        adapter = MyWorkAdapter(::onItemClick)
        binding.recyclerView.adapter = adapter

    }

    private fun onItemClick(model: TemplateModel) {
        val sheet = EditTemplateSheet().apply {
            setListener(object : EditTemplateListener {
                override fun onEditClick() {
                    // The template travels through the shared view model, not the intent. The
                    // extras only tell the activity to load a template and that it is not a remote
                    // one.
                    sharedViewModel.setTemplateModel(model)
                    val intent=Intent(requireActivity(), ArtBoardActivity::class.java)
                    intent.putExtra("load_template",true)
                    intent.putExtra("load_template_from_remote",false)
                    requireActivity().startActivity(intent)
                }

                override fun onDuplicateClick() {
                    // The copy keeps every field except id, which is set to 0. It runs on IO in a
                    // new scope that is not tied to this fragment's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.repo.insert(model.copy(id = 0))
                    }
                }

                override fun onDeleteClick() {
                    viewModel.delete(model)
                }
            })

        }
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }

}
