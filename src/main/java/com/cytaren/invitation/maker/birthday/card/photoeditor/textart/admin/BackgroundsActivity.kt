/*
 * Admin screen that loads background categories from the view model's repository and shows them as
 * ViewPager2 pages with matching tabs. It also lets the user pick gallery images to add as
 * backgrounds to the category in view. onCreate registers the page callback and the click
 * listeners, then starts two collectors: one fills bgCategoriesList and builds the adapter on
 * success, the other counts successful background inserts. Picked images come back through
 * onActivityResult, which gathers their URIs into imageUris. Each URI is then passed to
 * insertRemoteBackground with the category the page callback last recorded.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.BgPagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityBackgroundsBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class BackgroundsActivity : Hilt_BackgroundsActivity() {
    private val viewModel: AppViewModel by viewModels()
    private lateinit var pagerAdapter: BgPagerAdapter
    lateinit var binding: ActivityBackgroundsBinding
    /**
     * Shared by the page callback, the adapter and the tab mediator, which all index it by page
     * position, so it must be filled before initAdapter runs.
     */
    val bgCategoriesList = mutableListOf<BgCategoryModel>()
    /**
     * Category of the page last reported by onPageScrolled. It stays null until the pager has
     * scrolled or laid out a page, and while it is null insertBackground does nothing.
     */
    private var bgCategoryModel: BgCategoryModel? = null
    /**
     * Counts SUCCESS results from the insert flow and is read only by the log line.
     */
    var insertionCounter: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback is registered before any adapter exists. The adapter is set later by
        // initAdapter, once categories arrive, so the callback's list indexing has pages to match.
        initViewPager()
        initClickListeners()
        fetchBackgroundCategories()

    }

    private fun initViewPager() {
        binding.viewPagerBg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Uses onPageScrolled, which reports the first visible page. During a drag, the title
            // and the upload target therefore stay on the left page until the pager passes it.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.titleTxt.text = bgCategoriesList[position].label
                bgCategoryModel = bgCategoriesList[position]
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    fun initAdapter() {
        // The adapter receives this same list instance. Background taps are routed to onBgClicks,
        // which has an empty body.
        pagerAdapter = BgPagerAdapter(supportFragmentManager, lifecycle, bgCategoriesList, ::onBgClicks)
        binding.viewPagerBg.adapter = pagerAdapter
        TabLayoutMediator(
            binding.tabLayoutBg,
            binding.viewPagerBg
        ) { tab, position ->
            tab.text = bgCategoriesList[position].label
        }.attach()
    }

    private fun initClickListeners(){
        binding.uploadBtn.setOnClickListener {
            // imageUris is reused across picks, so it is emptied here so that the next result
            // holds only the new selection.
            imageUris.clear()
            selectImagesFromGallery()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }

    }
    private fun fetchBackgroundCategories() {
        lifecycleScope.launch {
            // Each SUCCESS appends its data to the list and rebuilds the adapter and tabs. ERROR
            // only hides the progress bar and prints the message.
            viewModel.repo.fetchBackgroundsCategories().collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }
                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        result.data?.let { data ->
                            bgCategoriesList.addAll(data)
                            initAdapter()
                        }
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
        lifecycleScope.launch {
            // Reports the outcome of the insertRemoteBackground calls made from insertBackground.
            viewModel.mutableBackgroundSavedFlow.collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }
                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // For example, with 3 picked URIs and the counter at 0, the first success
                        // logs "insert 2 / 3".
                        insertionCounter++
                        Log.d("INSERTIONIMAGES", "insert ${imageUris.size - insertionCounter} / ${imageUris.size}")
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
    private val PICK_IMAGES_REQUEST = 1
    var imageUris: MutableList<Uri> = mutableListOf()

    private fun selectImagesFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        // onActivityResult matches this request code. Because multiple selection is allowed, the
        // result may arrive as clipData.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGES_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGES_REQUEST && resultCode == RESULT_OK) {
            // A multi-selection arrives in clipData and is checked first. A single pick may come
            // only in data.
            if (data?.clipData != null) {
                val count = data.clipData!!.itemCount
                for (i in 0 until count) {
                    val imageUri = data.clipData!!.getItemAt(i).uri
                    imageUris.add(imageUri)
                }
            } else if (data?.data != null) {
                val imageUri = data.data
                imageUri?.let {
                    imageUris.add(it)
                }
            }
            // Runs even when no URI was added, in which case nothing is inserted.
            uploadImagesToFirebase()
        }
    }

    private fun uploadImagesToFirebase() {
        // Passes only each URI's string form onward; this class never reads the image bytes.
        imageUris.forEach {
            insertBackground(it.toString())
        }
    }

    private fun insertBackground(imageUrl: String) {
        val backgroundModel = BackgroundModel("", imageUrl)
        bgCategoryModel?.let { viewModel.insertRemoteBackground(backgroundModel, it) }
    }

    fun onBgClicks(backgroundModel: BackgroundModel) {

    }


}
