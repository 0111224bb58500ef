package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogPrivacyBinding

/**
 * Shows the app's privacy policy as a page.
 */
class PrivacyPolicyDialog : DialogFragment() {

    private var binding: DialogPrivacyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPrivacyBinding.inflate(layoutInflater)
        val appName = getString(R.string.app_name)
        val page = "<h3>${getString(R.string.privacy_policy)}</h3>" +
            "<p>$appName keeps your drafts, finished cards and favourites on this device only.</p>" +
            "<p>Templates, backgrounds and stickers are downloaded from the app's online store; " +
            "$appName sends no personal data there.</p>"
        binding!!.webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
        return binding!!.root
    }
}
