/*
 * Admin screen for browsing remote template categories, opening a template for editing and
 * deleting templates. onCreate marks the shared view model as admin mode and wires the pager and
 * buttons. It then fetches the categories, and their arrival builds the pager adapter and tabs.
 * Scrolling the pager stores the visible category in the shared view model. The edit and delete
 * actions from a tapped template depend on that stored category and template.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.TemplatePagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityTemplateBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces.EditTemplateListener
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.EditTemplateSheet
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class TemplateActivity : Hilt_TemplateActivity() {

    lateinit var binding: ActivityTemplateBinding
    private lateinit var pagerAdapter: TemplatePagerAdapter
    private val viewModel: AppViewModel by viewModels()
    private var insertionCounter = 0
    /**
     * Filled only by fetchBackgroundCategories. It is shared by reference with the pager adapter,
     * the tab labels and the scroll callback, so the index of a page, a tab and a list entry all
     * match.
     */
    val templateCategoryList: MutableList<TemplateCategoryModel> = mutableListOf()

    private val PICK_IMAGES_REQUEST = 1
    private var imageUris: List<Uri> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before the pager and fetch start, so anything reading the shared view model from
        // this screen already sees admin mode.
        sharedViewModel.setFromAdmin(true)
        initViewPager()
        initClickListeners()
        fetchBackgroundCategories()

    }

    override fun onDestroy() {
        // Admin mode holds only while this screen is open; the shared view model outlives it.
        sharedViewModel.setFromAdmin(false)
        super.onDestroy()
    }


    private fun initViewPager() {

        // Registered before any adapter exists. The callback only fires once initAdapter gives the
        // pager pages, so indexing templateCategoryList is then backed by loaded data.
        binding.viewPagerBg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // position is the leftmost visible page, so the title and stored category follow
                // the page being left until the swipe settles. For example, dragging from page 1
                // toward 2 keeps position 1 until page 2 is fully shown, then it reports 2.
                binding.titleTxt.text = templateCategoryList[position].label
                // This stored category is the one deleteTemplateRemote later passes to the
                // repository, so it must track the visible page.
                sharedViewModel.setTemplateCategoryModel(templateCategoryList[position])

            }

            override fun onPageSelected(position: Int) {



            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

     /**
      * Must run only after templateCategoryList is filled. Each call builds a new adapter and
      * attaches a new tab mediator over the same list.
      */
     fun initAdapter() {


        // The adapter receives onBgClicks as its click callback, so a tapped template in any
        // category page comes back to this activity.
        pagerAdapter = TemplatePagerAdapter(
            supportFragmentManager,
            lifecycle,
            templateCategoryList,
            ::onBgClicks
        )


        binding.viewPagerBg.adapter = pagerAdapter

        // Synchronize the TabLayout with the ViewPager2

        TabLayoutMediator(
            binding.tabLayoutBg, binding.viewPagerBg
        ) { tab, position ->
            tab.text = templateCategoryList[position].label
        }.attach()


    }


    /**
     * Opens a bottom sheet of actions for the tapped template. The model is captured by each
     * listener method, so the sheet acts on that one template.
     */
    fun onBgClicks(model: TemplateModel) {

        val sheet = EditTemplateSheet()
        sheet.setListener(object : EditTemplateListener {
            override fun onDeleteClick() {
                deleteTemplateRemote(model)
            }

            override fun onEditClick() {
                // The template goes through the shared view model rather than the intent. Only the
                // two boolean flags travel as extras for ArtBoardActivity to read.
                sharedViewModel.setTemplateModel(model)
                startActivity(Intent(this@TemplateActivity,ArtBoardActivity::class.java).apply {
                    putExtra("load_template",true)
                    putExtra("load_template_from_remote",true)
                })
            }

            override fun onDuplicateClick() {

            }


        })
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /*********************
     * Delete Template from Remote
     *************************/
    private fun deleteTemplateRemote(cardModel: TemplateModel) {

        // Collects on the main thread because every branch touches views or shows a Toast.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.repo.deleteTemplateRemote(
                cardModel,
                sharedViewModel.templateCategoryModel!!
            ).collect { result ->

                when (result.status) {
                    Status.LOADING -> {
                        Log.d("VIEWMODEL", "LOADING1")
                        println("Shared Flow loading: ${result.message}")
                        FuncsUtil.showProgress(binding.pBar)
                    }

                    Status.SUCCESS -> {
                        Log.d("VIEWMODEL", "SUCCESS2")
                        println("Shared Flow success: ${result.message}")
                        FuncsUtil.hideProgress(binding.pBar)

                        Toast.makeText(
                            this@TemplateActivity,
                            "Template deleted Successfully.",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                    // Only the progress bar is hidden here; the user sees no message on failure.
                    Status.ERROR -> {
                        Log.d("VIEWMODEL", "ERROR3")
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${result.message}")
                    }

                    else -> {}
                }

            }
        }

    }


    private fun initClickListeners() {

        binding.uploadBtn.setOnClickListener {
            gotoArtBoardActivity()
        }


        binding.imgBack.setOnClickListener {
            finish()
        }

    }

    private fun gotoArtBoardActivity() {
        // Unlike the edit path, this starts ArtBoardActivity with load_template false and the
        // admin flag, so no existing template is loaded.
        var intent = Intent(this, ArtBoardActivity::class.java).apply {
            putExtra("load_template",false)
            putExtra("load_template_from_admin",true)
        }
        startActivity(intent)
    }

    private fun fetchBackgroundCategories() {
        lifecycleScope.launch {

            viewModel.repo.fetchTemplateCategories().collect { result ->
                when (result.status) {
                    Status.LOADING -> {
                        FuncsUtil.showProgress(binding.pBar)
                    }

                    Status.SUCCESS -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        // A SUCCESS with null data leaves the list and pager untouched. Data is
                        // appended without clearing, so a second SUCCESS emission would add its
                        // categories after the first.
                        result.data?.let {
                            templateCategoryList.addAll(it)
                            initAdapter()
                        }
                    }

                    Status.ERROR -> {
                        FuncsUtil.hideProgress(binding.pBar)
                        println("Shared Flow Error: ${result.message}")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * viewModels() is a lazy delegate, so declaring this below onCreate is fine; it is created on
     * first access in onCreate.
     */
    private val sharedViewModel: SharedViewModel by viewModels()


}
