package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityAdminBgCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces.EditTemplateListener
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AdminBgCategoryActivity : AppCompatActivity() {

    private val viewModel: AppViewModel by viewModels()
    private lateinit var binding: ActivityAdminBgCategoryBinding
    private lateinit var adapter: AdminBgCategoryAdapter
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminBgCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRefreshLayout()
        initClickListeners()
        // The adapter must exist before initData starts collecting, because the collector calls
        // submitList on this lateinit property and would throw if it were still unassigned.
        initAdapter()
        initData()

    }

    private fun initClickListeners() {

        // open add category dialog
        binding.addBtn.setOnClickListener {
            showAddCategoryDialog()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

    }

    private fun initRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh only starts a new fetch. Its results come back through the
            // collector started in initData.
            viewModel.fetchBackgroundsCategories()
        }
    }

    private fun showAddCategoryDialog() {
        val dlg = AddCategoryDialog()
        dlg.setListener(object : AddCategoryDialog.AddCategoryDialogListener{
            override fun onSave(name: String, imgUri: Uri) {

                // bg is the picked image's Uri as a string, not a fetched or uploaded URL.
                val model = BgCategoryModel(label = name, bg = imgUri.toString())
                insertBgToRemote(model)

            }

            override fun onCancel() {

            }
        })
        dlg.show(supportFragmentManager, "AddCategoryDialog")
    }

    private fun initData() {
        // Collection is launched before the fetch below so the fetch's results reach this
        // collector. lifecycleScope cancels it when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.mutableBackgroundCategoriesFlow.collect { result ->
                when(result.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }
                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        adapter.submitList(result.data)
                        // The swipe spinner is cleared on both SUCCESS and ERROR; LOADING leaves
                        // it running.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${result.message}")
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

        viewModel.fetchBackgroundsCategories()
    }

    private fun insertBgToRemote(bgCategoryModel: BgCategoryModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Each insert starts its own collection, so repeated saves run independently.
            viewModel.repo.saveBackgroundCategoryRemote(bgCategoryModel).collect {
                // Collection runs on IO, but the progress bar and Toast are views, so each
                // emission is handled on the main thread.
                withContext(Dispatchers.Main) {
                    when (it.status) {
                        Status.LOADING -> {
                            FuncsUtil.showProgress(binding.pBar)

                        }
                        Status.SUCCESS -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            Toast.makeText(
                                this@AdminBgCategoryActivity,
                                "Successfully category added.",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                        Status.ERROR -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            println("Shared Flow Error: ${it.message}")
                        }
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Row taps are routed to onItemClick through a method reference, with the tapped
        // BgCategoryModel.
        adapter = AdminBgCategoryAdapter(this@AdminBgCategoryActivity::onItemClick)
        binding.recyclerView.adapter = adapter
    }


    private fun onItemClick(model: BgCategoryModel) {
        val editSheet = EditTemplateSheet()
        editSheet.setListener(object : EditTemplateListener {
            override fun onEditClick() {

            }

            override fun onDuplicateClick() {

            }

            override fun onDeleteClick() {

            }

        })
        editSheet.show(supportFragmentManager, editSheet.tag)
    }


}
