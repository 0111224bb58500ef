/*
 * Backs a ViewPager2 with one BgFragment page per category, in list order; every page receives
 * this adapter's onBgClicks, which forwards a chosen background to the constructor callback.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.BgFragment

class BgPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val categories: List<BgCategoryModel>, private val onBgClick: (BackgroundModel) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows the category list fixed at construction, and createFragment indexes
     * that list directly by position.
     */
    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return BgFragment.newInstance(category, ::onBgClicks)
    }


    fun onBgClicks(bitmap: BackgroundModel) {
        onBgClick(bitmap)
    }
}
