/*
 * A bottom sheet that builds a tabbed pager from the categories its opener passes in. It reports
 * the tapped background back through the constructor callback.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.BgPagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.SheetBgBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The background categories in tabs, opened at pos (an index into list). A tap on a background
 * hands it on with its category's label and closes the sheet.
 */
class BGSheet(
    private val pos: Int = 0,
    private val list: List<BgCategoryModel> = emptyList(),
    private val onBgClick: (BackgroundModel, String) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet the system re-creates (after a rotation or a process restore) has lost what its
        // opener handed it, so it closes instead of running without it.
        if (savedInstanceState != null) dismiss()
        val binding = SheetBgBinding.inflate(layoutInflater)
        // The label comes from the page on screen when the tap lands, so a tap on the third tab's
        // page passes list[2].label. The callback runs before dismiss, while the sheet is still
        // attached.
        binding.viewPager.adapter = BgPagerAdapter(childFragmentManager, lifecycle, list) { model ->
            onBgClick(model, list[binding.viewPager.currentItem].label)
            dismiss()
        }
        // TabLayoutMediator needs the adapter already set when it is attached. Tab position
        // indexes the same list as the pages, so list order is tab order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = list[position].label
        }.attach()
        // false jumps straight to pos without the scroll animation.
        binding.viewPager.setCurrentItem(pos, false)
        return binding.root
    }
}
