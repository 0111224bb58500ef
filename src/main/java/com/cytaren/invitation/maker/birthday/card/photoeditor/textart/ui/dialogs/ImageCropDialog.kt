/*
 * A full-screen crop dialog. The opener passes a bitmap in the constructor and a listener through
 * setListener. The bottom bar changes the crop frame, and Done reads the crop view's result and
 * sends it to the listener.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogImageCropBinding

/**
 * Shows the picked image in a crop view. The bottom bar sets the crop frame free or fixes it to
 * 16:9, 3:4 or 4:3; Done hands the cropped bitmap to the listener and closes. With a null bitmap
 * there is nothing to crop, and Done only closes.
 */
class ImageCropDialog(val bitmap: Bitmap? = null) : DialogFragment() {

    /**
     * Null until setListener runs; until then Done crops but reports to nobody.
     */
    private var listener: ImageCroppedListener? = null
    private var binding: DialogImageCropBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog window is built, which is why it is called here and
        // not in onCreateView.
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
        binding = DialogImageCropBinding.inflate(layoutInflater)

        bitmap?.let { binding!!.cropImageView.setImageBitmap(it) }

        binding!!.cropNavigationView.setOnItemSelectedListener { item ->
            binding!!.cropImageView.apply {
                when (item.itemId) {
                    // setAspectRatio takes width then height, so 16, 9 locks a frame 16 units wide
                    // for every 9 high. Any other item, the free one included, clears the lock.
                    R.id.RATIO_16_9 -> setAspectRatio(16, 9)
                    R.id.RATIO_3_4 -> setAspectRatio(3, 4)
                    R.id.RATIO_4_3 -> setAspectRatio(4, 3)
                    else -> clearAspectRatio()
                }
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }

        binding!!.cancelBtn.setOnClickListener { dismiss() }

        binding!!.doneBtn.setOnClickListener {
            if (bitmap != null) {
                // When the crop view gives null, nothing is reported, but the dialog still closes.
                binding!!.cropImageView.getCroppedImage()?.let { listener?.onCropped(it) }
            }
            dismiss()
        }

        return binding!!.root
    }

    fun setListener(listener: ImageCroppedListener) {
        this.listener = listener
    }

    interface ImageCroppedListener {
        fun onCropped(bitmap: Bitmap)
    }
}
