/*
 * Shows a progress indicator while a template is being prepared. When the owner calls showView, it
 * switches to a ready message with save and cancel buttons, which report true or false to the
 * listener before closing. While the dialog is open, it loads a native ad into its ad layout. The
 * loader and the current ad are kept in fields so that onDestroy can release both. showView
 * changes the UI only when the view exists, so calling it before onCreateView has no effect.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogDownloadProgressBinding

class DownloadProgressDialog: DialogFragment() {

    private var binding: DialogDownloadProgressBinding? = null
    private var listener: ProgressDialogListener? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogDownloadProgressBinding.inflate(layoutInflater)

        binding!!.cancelBtn.setOnClickListener {
            listener!!.onPressed(false)
            dismiss()
        }

        binding!!.saveBtn.setOnClickListener {
            listener!!.onPressed(true)
            dismiss()
        }

        // Loading starts after the buttons are wired. requireActivity needs the fragment to be
        // attached, which holds during onCreateView.
        loadNativeAds()

        return binding!!.root
    }

    private fun loadNativeAds() {
        nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", requireActivity())
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader!!.destroy(nativeAd)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Add ad view to view.
                binding!!.nativeAdLayout.visibility = View.VISIBLE
                // Clearing first means a later ad replaces the earlier view instead of stacking
                // beside it.
                binding!!.nativeAdLayout.removeAllViews()
                binding!!.nativeAdLayout.addView(nativeAdView)
            }

            // Failures, clicks and expiry are not handled. After a failed load, the ad layout
            // keeps whatever visibility the layout file gives it.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onNativeAdClicked(ad: MaxAd) {
            }

            override fun onNativeAdExpired(nativeAd: MaxAd) {
            }
        })

        nativeAdLoader!!.loadAd()
    }

    /**
     * Releases the loaded ad and the loader before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        nativeAd?.let { nativeAdLoader?.destroy(it) }
        nativeAdLoader?.destroy()
        super.onDestroy()
    }

    /**
     * Moves from the working state to the finished state: the spinner is hidden, and the ready
     * text appears with both buttons.
     */
    fun showView(){
        // Only update once the view has been created
        if (binding != null) {
            binding!!.editText.setText("Your template is ready.")
            binding!!.saveBtn.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.GONE
            binding!!.cancelBtn.visibility = View.VISIBLE
        }
    }

    fun setListener(listener: ProgressDialogListener) {
        this.listener = listener
    }

    interface ProgressDialogListener {
        fun onPressed(ok: Boolean)
    }
}
