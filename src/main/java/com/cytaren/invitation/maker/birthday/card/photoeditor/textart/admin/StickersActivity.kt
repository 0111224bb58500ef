package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityStickersBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class StickersActivity : AppCompatActivity() {

    lateinit var binding: ActivityStickersBinding
    private val viewModel: AppViewModel by viewModels()
    val stickersCategoriesList = mutableListOf<StickersCategoryModel>()
    private lateinit var pagerAdapter: com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.StickersPagerAdapter

    private var stickerCategoryModel: StickersCategoryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStickersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewPager()
        initClickListeners()
        fetchBackgroundCategories()
    }

    private fun initViewPager() {
        binding.viewPagerBg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Positions index stickersCategoriesList directly. The list is filled before the
                // adapter is attached, so every page position has a matching entry.
                binding.titleTxt.text = stickersCategoriesList[position].label
                // The selected category is only set here, so it stays null until the pager reports
                // a scroll, and insertBackground drops every image while it is null.
                stickerCategoryModel = stickersCategoriesList[position]
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun initAdapter() {
        pagerAdapter = com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.StickersPagerAdapter(
            supportFragmentManager,
            lifecycle,
            stickersCategoriesList,
            ::onBgClicks
        )
        binding.viewPagerBg.adapter = pagerAdapter
        TabLayoutMediator(
            binding.tabLayoutBg,
            binding.viewPagerBg,
        ) { tab, position ->
            // Tab titles come from the category labels
            tab.text = stickersCategoriesList[position].label
        }.attach()
    }

    private fun initClickListeners() {
        binding.uploadBtn.setOnClickListener {
            // Each new pick replaces the previous batch, so images that were already sent are not
            // inserted again.
            imageUris.clear()
            selectImagesFromGallery()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun fetchBackgroundCategories() {
        // collect suspends for as long as the flow keeps emitting, so each flow gets its own
        // launch. Otherwise the second collector would wait behind the first.
        lifecycleScope.launch {
            viewModel.repo.fetchStickersCategories().collect { response ->
                when (response.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        response.data?.let {
                            // Categories must be in the list before initAdapter runs, because the
                            // pages and the tab titles both read from it.
                            stickersCategoriesList.addAll(it)
                            initAdapter()
                        }
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${response.message}")
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            viewModel.mutableStickersSavedFlow.collect { response ->
                when (response.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // Counts each successful save. For example, with 5 picked images and 2
                        // successes, the log reads "insert 3 / 5".
                        insertionCounter += 1
                        Log.d("INSERTIONIMAGES", "insert ${imageUris.size - insertionCounter} / ${imageUris.size}")
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${response.message}")
                    }

                    else -> {}
                }
            }
        }
    }

    private val PICK_IMAGES_REQUEST = 1
    var imageUris: MutableList<Uri> = mutableListOf()

    private fun selectImagesFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        // With multiple selection the result arrives in clipData; a single pick may arrive in
        // data.data instead.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGES_REQUEST)
    }

    var insertionCounter: Int = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == PICK_IMAGES_REQUEST && resultCode == RESULT_OK) {
            // Handle one or more images selected from the gallery
            val clipData = data?.clipData
            if (clipData != null) {
                val count = clipData.itemCount
                for (i in 0 until count) {
                    val imageUri = clipData.getItemAt(i).uri
                    imageUris.add(imageUri)
                }
            } else if (data?.data != null) {
                data.data?.let { imageUris.add(it) }
            }
            // All images selected, proceed to upload
            uploadImagesToFirebase()
        }
    }

    private fun uploadImagesToFirebase() {
        // Only the content URI string is stored as imageUrl. Every image goes to the category that
        // is current when this runs.
        imageUris.forEach {
            insertBackground(it.toString())
        }
    }

    private fun insertBackground(imageUrl: String) {
        val background = StickersModel(bg = imageUrl)

        // With no category selected, nothing is inserted.
        stickerCategoryModel?.let { model ->
            viewModel.insertRemoteStickers(background, model)
        }
    }

    fun onBgClicks(stickersModel: StickersModel) {

    }
}
