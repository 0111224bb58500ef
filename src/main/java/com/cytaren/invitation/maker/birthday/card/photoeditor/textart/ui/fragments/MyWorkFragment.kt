/*
 * Shows the user's work as tabbed pages. The layout is inflated, a MyWorkPagerAdapter built on the
 * child fragment manager is attached to the view pager, and the tab layout is linked to the pager.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentMyWorkBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets.MyWorkPagerAdapter

class MyWorkFragment : Fragment() {

    private lateinit var binding: FragmentMyWorkBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding = FragmentMyWorkBinding.inflate(layoutInflater)

        // Uses the child fragment manager so the pager's pages are owned by this fragment and not
        // by the activity.
        val adapter = MyWorkPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // Builds the tabs from the adapter that is already set and keeps tab selection in step
        // with the pager.
        binding.mainTabLayout.setupWithViewPager(binding.viewPager)

        return binding.root
    }
}
