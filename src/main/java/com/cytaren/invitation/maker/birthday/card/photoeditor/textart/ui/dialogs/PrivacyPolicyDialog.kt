/*
 * A dialog that builds a small HTML page from two string resources and shows it in a WebView; it
 * fetches nothing.
 */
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
        // Set in onCreate because the style must be in place before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPrivacyBinding.inflate(layoutInflater)
        // no policy address is given anywhere in the app: the page shows its title and the app's name
        val page = "<h3>${getString(R.string.privacy_policy)}</h3><p>${getString(R.string.app_name)}</p>"
        // With a null base address the page is treated as about:blank content. utf-8 keeps
        // non-Latin resource strings readable.
        binding!!.webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
        return binding!!.root
    }
}
