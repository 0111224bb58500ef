package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityAdminStickerCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces.EditTemplateListener
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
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
 * Hilt injects the view models for this screen, which lists sticker categories and lets an admin
 * add new ones.
 */
@AndroidEntryPoint
class AdminStickerCategoryActivity : Hilt_AdminStickerCategoryActivity() {
    lateinit var binding: ActivityAdminStickerCategoryBinding
    /**
     * Both view models are scoped to this activity, so they survive configuration changes.
     */
    private val viewModel by viewModels<AppViewModel>()
    private val sharedViewModel by viewModels<SharedViewModel>()
    lateinit var adapter: AdminStickersCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView and before any init method, since
        // they all reach views through it.
        binding = ActivityAdminStickerCategoryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initRefreshLayout()
        initClickListeners()
        // This must run before initData, because the collector there calls adapter.submitList on
        // the lateinit adapter.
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
        // A pull-to-refresh only starts a new fetch; the collector in initData delivers the
        // result.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchStickersCategories()
        }
    }

    private fun showAddCategoryDialog() {
        val dialog = AddCategoryDialog().apply {
            setListener(object : AddCategoryDialog.AddCategoryDialogListener {
                override fun onSave(text: String, uri: Uri) {
                    // The picked image is stored as its URI string.
                    val model = StickersCategoryModel(label = text, bg = uri.toString())
                    insertBgToRemote(model)
                }

                override fun onCancel() {

                }

            })
        }

        dialog.show(supportFragmentManager, "AddCategoryDialog")
    }

    private fun initData() {
        // The collector lives in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.mutableStickersCategoriesFlow.collect { result ->

                when (result.status) {

                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }

                    Status.SUCCESS -> {

                        FuncsUtil.hideProgress(binding.pBar)
                        adapter.submitList(result.data)
                        // The refresh spinner is cleared on both SUCCESS and ERROR, so a failed
                        // pull does not leave it spinning.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${result.message}")
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    else -> {

                    }
                }
            }
        }

        viewModel.fetchStickersCategories()

    }

    private fun insertBgToRemote(model: StickersCategoryModel) {
        // The save flow is collected on IO; each emission switches to Main before touching views.
        lifecycleScope.launch(Dispatchers.IO) {

            viewModel.repo.saveStickersCategoryRemote(model).collect { result ->

                // UI updates must run on the main thread
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        Status.LOADING -> {
                            FuncsUtil.showProgress(binding.pBar)
                        }

                        Status.SUCCESS -> {

                            FuncsUtil.hideProgress(binding.pBar)
                            Toast.makeText(
                                this@AdminStickerCategoryActivity,
                                "Successfully category added.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        Status.ERROR -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            println("Shared Flow Error: ${result.message}")
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Tapping a row opens an edit sheet for that category.
        adapter = AdminStickersCategoryAdapter(::onItemClick)
        binding.recyclerView.adapter = adapter
    }



    fun onItemClick(model: StickersCategoryModel) {
        EditTemplateSheet().apply {
            listener = object : EditTemplateListener {
                override fun onDuplicateClick() {

                }

                override fun onEditClick() {

                }

                override fun onDeleteClick() {

                }

            }

        }.also {
            it.show(supportFragmentManager, it.tag)
        }
    }
}
