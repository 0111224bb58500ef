package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogImagePreviewBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper.ImageLoader
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.AppPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.checkPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.requestAllPermissions
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.LoadingDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.pow

/**
 * Full-screen dialog that previews a finished bitmap. The device-save path runs permission check,
 * then interstitial ad, then save. The ad's hidden or display-failed callbacks trigger the save,
 * and so does a missing ad.
 */
class ImagePreviewDialog(val bitmap: Bitmap, val fromAdmin: Boolean) :
    DialogFragment() {
    /** The system's re-creation only; that dialog has no picture and closes at once. */
    constructor() : this(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), false)

    /**
     * Counts ad load failures for the retry backoff. Only onAdLoadFailed changes it, by adding one
     * each time, so the delay keeps growing over the dialog's life.
     */
    private var retry = 0

    /**
     * Dereferenced with !! by the save-to-Firebase click, so setListener must be called before
     * that button, shown only when fromAdmin is true, can be tapped.
     */
    private var templateSaveListener: TemplateSaveListener? = null

    /**
     * Assigned in onCreateView; the save routine later reads it from a coroutine to toggle the
     * save button.
     */
    lateinit var binding: DialogImagePreviewBinding

    /**
     * Replaced by every loadInterstitial call, including the one made from onAdDisplayed.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // A dialog the system re-creates (after a rotation or a process restore) has lost what its
        // opener handed it, so it closes instead of running without it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImagePreviewBinding.inflate(layoutInflater)
        // INVISIBLE rather than GONE, so the button keeps its space in the layout for non-admin
        // users.
        if (!fromAdmin) {
            binding.saveToFirebaseBtn.visibility = View.INVISIBLE
        }

        binding.backBtn.setOnClickListener {
            dismiss()
        }

        binding.saveToFirebaseBtn.setOnClickListener {
            templateSaveListener!!.onRemoteSave()
            dismiss()
        }
        // Loading starts as soon as the view exists so an ad may be ready by the time the user
        // taps save.
        loadInterstitial()




        binding.saveToDeviceBtn.setOnClickListener {
            saveImage()
        }

        binding.homeBtn.setOnClickListener {
            // Finishes the hosting activity, which also removes this dialog.
            requireActivity().finish()
        }

        ImageLoader(requireContext()).loadImage(bitmap, binding.previewImage, false)
        return binding.root
    }

    /**
     * Releases the ad with the dialog; a retry still pending then finds no ad and loads nothing.
     */
    override fun onDestroy() {
        interstitialAd?.destroy()
        interstitialAd = null
        super.onDestroy()
    }

    /**
     * When an ad is ready the save waits for onAdHidden or onAdDisplayFailed; otherwise it runs
     * right away, so a missing ad never blocks saving.
     */
    private fun showInterstitial() {
        if (interstitialAd?.isReady == true) {
            interstitialAd?.showAd()
        } else {

            saveBitmapImageWithProgress()
        }

    }

    private fun loadInterstitial() {
        interstitialAd = MaxInterstitialAd(
            "YOUR_AD_UNIT_ID",
            requireActivity()
        )
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdLoaded")

            }

            // Starts loading the next ad while this one shows, so a later save can show another;
            // the new instance gets the same listener.
            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdDisplayed")

                loadInterstitial()
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdHidden")
                saveBitmapImageWithProgress()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("AD_CHECKER", "onAdLoadFailed")
                // For example, the first failure gives 2^1 = 2 s, the second 4 s, and the sixth
                // and later failures are capped at 2^6 = 64 s.
                retry++
                val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6, retry).toDouble()).toLong()) // Exponentially increase the delay

                Handler(Looper.getMainLooper()).postDelayed({
                    // The field is read when the delayed task fires, not when it is posted.
                    interstitialAd?.loadAd()
                }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d("AD_CHECKER", "onAdDisplayFailed")
                saveBitmapImageWithProgress()
            }

        })
        interstitialAd?.loadAd()

    }

    /**
     * API 33 and newer check READ_IMAGES, older versions READ_EXTERNAL_STORAGE. When the
     * permission is missing, nothing here resumes the save after the request.
     */
    private fun saveImage() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AppPermission.READ_IMAGES
            } else {
                AppPermission.READ_EXTERNAL_STORAGE
            }
        if (checkPermission(permission)) {
            showInterstitial()
        } else {
            Toast.makeText(requireContext(), "Permission not granted", Toast.LENGTH_SHORT).show()
            requestAllPermissions(permission)
        }
    }

    /**
     * The button is disabled before the work starts so repeated taps cannot start parallel saves.
     * The analytics event is logged before the write, whether or not the write succeeds.
     */
    private fun saveBitmapImageWithProgress() {
        setEvent()
        binding.saveToDeviceBtn.isEnabled = false
        LoadingDialog.show(requireContext())
        // The write runs on the IO pool; the error report, the toast and the button and
        // loading-dialog reset switch back to Main because they touch UI.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FuncsUtil.saveBitmapImage(requireContext(), bitmap)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Toast.makeText(context, "Failed to save template: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                withContext(Dispatchers.Main) {
                    binding.saveToDeviceBtn.isEnabled = true // Enable button here
                    LoadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Implemented by the opener to upload the template when the admin-only button is tapped; the
     * dialog dismisses itself right after the call.
     */
    interface TemplateSaveListener {
        fun onRemoteSave()
    }

    /**
     * Logs a SELECT_CONTENT event with fixed item and content-type values on every save attempt.
     */
    private fun setEvent() {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "Save_Template")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "Template_Saved")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button_Click")
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * Call before showing the dialog with fromAdmin true.
     */
    fun setListener(templateSaveListener: TemplateSaveListener) {
        this.templateSaveListener = templateSaveListener
    }
}
