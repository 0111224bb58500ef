/*
 * A bottom sheet that pages through the sticker categories it was given, one tab per category. It
 * passes the chosen sticker to its opener through the constructor callback.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.StickersPagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.SheetStickersBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The sticker categories in tabs, opened at pos (an index into list). A tap on a sticker hands it
 * on and closes the sheet.
 */
class StickersSheet(
    private val pos: Int = 0,
    private val list: List<StickersCategoryModel> = emptyList(),
    private val onStickerClick: (StickersModel) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet the system re-creates (after a rotation or a process restore) has lost what its
        // opener handed it, so it closes instead of running without it.
        if (savedInstanceState != null) dismiss()
        val binding = SheetStickersBinding.inflate(layoutInflater)
        // With an empty list the pager has no pages. A tapped sticker goes to onStickerClick
        // before the sheet closes, so the opener gets it while the sheet is still attached.
        binding.viewPager.adapter = StickersPagerAdapter(childFragmentManager, lifecycle, list) { model ->
            onStickerClick(model)
            dismiss()
        }
        // Must come after the adapter assignment, because TabLayoutMediator needs an adapter when
        // it is attached. Tab titles read the same list the pages come from.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = list[position].label
        }.attach()
        // Runs after the adapter is set, so page pos exists. false skips the scroll animation.
        binding.viewPager.setCurrentItem(pos, false)
        return binding.root
    }
}
