/*
 * Shows template categories as swipeable pages under a scrollable tab strip. When the view is
 * created, it wires the activity's drawer button and starts collecting category results from the
 * activity-scoped AppViewModel. It then requests a fetch and binds a ViewPager2 whose adapter
 * shares the fragment's category list. Each successful result refills that list and attaches the
 * tabs, labelling each tab from the list entry at its position. Selecting a page can widen the
 * pager's offscreen limit so that visited pages stay alive.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.TemplatePagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentTemplateCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.ArtBoardActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities.MainActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplateCategoryFragment : Fragment() {

    private lateinit var binding: FragmentTemplateCategoryBinding
    /**
     * Both view models are scoped to the host activity, so they outlive this fragment's view.
     */
    private val viewModel: AppViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var pagerAdapter: TemplatePagerAdapter

    /**
     * This one list instance is handed to the pager adapter and read by the tab labeller. It is
     * changed in place and never replaced, so both always see the current categories.
     */
    private val list = mutableListOf<TemplateCategoryModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTemplateCategoryBinding.inflate(layoutInflater)
        // Listeners come first, then the collector and fetch, then the pager. The adapter is built
        // around the list, which stays empty until the first SUCCESS arrives.
        initClickListeners()
        initData()
        initViewPager()
        return binding.root
    }

    private fun onBgClicks(backgroundModel: TemplateModel) {
    }

    private fun onItemClick(model: TemplateModel) {
        // The chosen template is stored in the shared view model before the activity starts. The
        // intent carries two boolean extras, both set to true.
        sharedViewModel.templateModel = model
        val intent = Intent(requireActivity(), ArtBoardActivity::class.java)
        intent.putExtra("load_template", true)
        intent.putExtra("load_template_from_remote", true)
        safedk_FragmentActivity_startActivity_d3edafe57f96ad3eaceffb43aee7b6ff(requireActivity(), intent)
    }


    private fun initClickListeners(){
        // The drawer button lives in the activity's layout, not in this fragment's binding, so it
        // is looked up on the activity. The click only acts when that activity is a MainActivity.
        requireActivity().findViewById<ImageView>(R.id.drawer_btn).setOnClickListener {
            if (requireActivity() is MainActivity){
                (requireActivity() as MainActivity).openDrawer()
            }
        }
    }

    private fun initData() {
        // Tied to the view, so a recreated view does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.mutableTemplateCategoriesFlow.collect { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            FuncsUtil.hideProgress(binding.pBar)
                            // Each SUCCESS replaces the list shared with the pager adapter, so a
                            // repeated result adds nothing; a null payload keeps it as it is.
                            result.data?.let { list.clear(); list.addAll(it) }
                            initTabLayout()
                        }

                        Status.ERROR -> {
                            // On ERROR the progress bar is hidden and the message is printed; the
                            // list and the tabs are left as they were.
                            FuncsUtil.hideProgress(binding.pBar)
                            println("Shared Flow Error: ${result.message}")
                        }

                        Status.LOADING -> FuncsUtil.showProgress(binding.pBar)
                    }
                }
            }
        }


        // The fetch is requested after the collector is launched, and its results reach this
        // fragment through the flow rather than a return value.
        viewModel.fetchTemplateCategories()
    }

    private fun initViewPager() {
        // The page fragments are managed by this fragment's child fragment manager and follow the
        // fragment's lifecycle.
        pagerAdapter = TemplatePagerAdapter(childFragmentManager, lifecycle, list, ::onBgClicks)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Log.d("PAGER_SIZE", "position => $position")
                Log.d("PAGER_SIZE", "pager => ${binding.viewPager.offscreenPageLimit}")
                // The limit only ever grows to the furthest page selected, e.g. limit 3 and page 5
                // selected gives 5, so visited pages stay alive; it is never lowered. Page 0 never
                // raises it: a rebuilt view selects it while the limit is still the default (-1),
                // and ViewPager2 refuses a limit of 0.
                if (position > 0 && position > binding.viewPager.offscreenPageLimit)
                    binding.viewPager.offscreenPageLimit = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initTabLayout() {
        // This runs on every SUCCESS. The mediator labels tab n with list[n].label, so the number
        // of tabs follows the list size.
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = list[position].label
        }.attach()

        // Each refresh resets the limit to 3, which also lowers any larger limit set by
        // onPageSelected. The pager then smooth-scrolls back to the first page.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setCurrentItem(0, true)
    }

    companion object {
        // Logs the call through SafeDK, then starts the activity unless the intent is null
        @JvmStatic
        fun safedk_FragmentActivity_startActivity_d3edafe57f96ad3eaceffb43aee7b6ff(activity: FragmentActivity, intent: Intent?) {
            // A fixed marker string is logged before the null check, so every call through this
            // helper leaves a log entry, even when nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/FragmentActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
