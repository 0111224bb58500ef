/*
 * Gives ViewPager2 one StickersFragment page per category, in list order, and the page count is
 * fixed by the constructor's list. Each fragment gets its category and a reference to onBgClicks.
 * That method forwards the StickersModel the user picks to the constructor's onBgClick.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.StickersFragment

class StickersPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<StickersCategoryModel>,
    private val onBgClick: (StickersModel) -> Unit
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        // Fragments get a bound reference to onBgClicks rather than the lambda itself.
        return StickersFragment.newInstance(categories[position], ::onBgClicks)
    }

    private fun onBgClicks(bitmap: StickersModel) {
        onBgClick(bitmap)
    }
}
