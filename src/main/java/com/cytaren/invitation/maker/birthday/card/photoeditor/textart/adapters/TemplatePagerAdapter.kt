/*
 * Supplies a ViewPager2 with one TemplateFragment per template category, in the order of
 * categories. Card taps from every page are funnelled into the single onBgClick given at
 * construction.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateFragment

class TemplatePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<TemplateCategoryModel>,
    private val onBgClick: (TemplateModel) -> Unit,

    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * position stays below categories.size because ViewPager2 asks only for indexes under
     * getItemCount. The fragment receives a reference to onBgClicks, which forwards the tapped
     * model unchanged.
     */
    override fun createFragment(position: Int): Fragment {
        return TemplateFragment.newInstance(categories[position],
            onBgClick = ::onBgClicks)
    }

    private fun onBgClicks(bitmap: TemplateModel) {
        onBgClick(bitmap)
    }
}
