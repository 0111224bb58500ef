/*
 * Settings screen whose four buttons share the app, rate it, send feedback through FileUtils, or
 * open the privacy policy dialog. The click listeners are set up as soon as the binding is
 * inflated.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.FragmentSettingBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.PrivacyPolicyDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FileUtils

class SettingFragment : Fragment() {
    private lateinit var binding: FragmentSettingBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated from the fragment's own layoutInflater and is not attached to
        // the container; its root is returned as the fragment's view.
        binding = FragmentSettingBinding.inflate(layoutInflater)
        initClickListener()
        return binding.root
    }

    private fun initClickListener() {
        binding.btnShare.setOnClickListener {
            FileUtils.shareApp(requireContext())
        }

        binding.btnRate.setOnClickListener {
           FileUtils.rateApp(requireContext())
        }

        binding.btnFeed.setOnClickListener {
           FileUtils.sendFeedback(requireContext())
        }

        binding.btnPrivacy.setOnClickListener {
            openPrivacyPolicyDialog()
        }
    }
    private fun openPrivacyPolicyDialog() {
        val dialog = PrivacyPolicyDialog()
        // Shown through childFragmentManager, so the dialog is tied to this fragment, under the
        // tag "DialogPrivacy".
        dialog.show(childFragmentManager, "DialogPrivacy")
    }
}
