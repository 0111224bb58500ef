package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityTemplateCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces.EditTemplateListener
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Admin screen that lists template categories, reloads them on pull-to-refresh, and adds new ones
 * through AddCategoryDialog.
 */
@AndroidEntryPoint
class TemplateCategoryActivity : Hilt_TemplateCategoryActivity() {
    lateinit var binding: ActivityTemplateCategoryBinding
    lateinit var adapter: AdminTemplateCategoryAdapter
    private val viewModel: AppViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplateCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRefreshLayout()
        initClickListeners()
        // Must run before initData, because the collector calls adapter.submitList and an unset
        // lateinit adapter would throw.
        initAdapter()
        initData()
    }

    private fun initClickListeners() {
        binding.addBtn.setOnClickListener {
            showAddCategoryDialog()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun initRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchTemplateCategories()
        }
    }

    private fun showAddCategoryDialog() {
        val dialog = AddCategoryDialog()
        dialog.setListener(object : AddCategoryDialog.AddCategoryDialogListener {
            override fun onSave(text: String, uri: Uri) {
                // The id is left empty for a category that has not been saved yet; the picked image
                // is kept as its Uri string.
                val model = TemplateCategoryModel("", text, uri.toString())
                insertBgToRemote(model)
            }

            override fun onCancel() {

            }
        })

        dialog.show(supportFragmentManager, "AddCategoryDialog")
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection runs in lifecycleScope, so it lasts until the activity is destroyed and
            // also handles results from later swipe refreshes.
            viewModel.mutableTemplateCategoriesFlow.collect {
                when (it.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        adapter.submitList(it.data)
                        // The swipe indicator is cleared on both success and error, so a failed
                        // refresh does not leave it spinning.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${it.message}")
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    else -> {}
                }
            }
        }
        viewModel.fetchTemplateCategories()
    }

    /**
     * Each call launches its own collector. On success only a toast is shown and the list is not
     * re-fetched here; a pull-to-refresh reloads it.
     */
    private fun insertBgToRemote(bgCategoryModel: TemplateCategoryModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val flow = viewModel.repo.saveTemplateCategoryRemote(bgCategoryModel)
            flow.collect {
                // The flow is collected on the IO dispatcher, so each progress-bar and Toast
                // update is switched to the main thread.
                withContext(Dispatchers.Main) {
                    when (it.status) {
                        Status.LOADING -> {
                            FuncsUtil.showProgress(binding.pBar)
                        }

                        Status.SUCCESS -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            Toast.makeText(
                                this@TemplateCategoryActivity,
                                "Successfully category added.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        Status.ERROR -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            println("Shared Flow Error: ${it.message}")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Tapping a row opens EditTemplateSheet for that category.
        adapter = AdminTemplateCategoryAdapter(this::onItemClick)
        binding.recyclerView.adapter = adapter
    }

    private fun onItemClick(model: TemplateCategoryModel) {
        val sheet = EditTemplateSheet()
        sheet.setListener(object : EditTemplateListener {
            override fun onDuplicateClick() {

            }

            override fun onDeleteClick() {

            }

            override fun onEditClick() {

            }

        })
        sheet.show(supportFragmentManager, sheet.tag)
    }

}
