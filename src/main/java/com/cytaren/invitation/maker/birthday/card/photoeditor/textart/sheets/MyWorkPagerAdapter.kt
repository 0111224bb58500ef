/*
 * Feeds the My Work pager its two fragments and tab titles. Only the page on screen reaches the
 * resumed state; the others stay started.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.CompletedFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.DraftFragment

/**
 * My Work's two pages: drafts, then completed templates. The titles name the tabs.
 */
class MyWorkPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Every position except 0 yields CompletedFragment. The adapter calls this only for pages the
     * fragment manager does not already hold.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) DraftFragment() else CompletedFragment()

    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) "Drafts" else "Completed"
}
