/*
 * Collects a category name and a gallery image and hands both to a listener. Tapping the image
 * checks the media read permission and launches the picker. The picker result stores the chosen
 * Uri in selectedImageUri and previews it as a bitmap. Save succeeds only when the trimmed name
 * and that Uri are both present; it then calls onSave and dismisses, while cancel calls onCancel
 * and dismisses. setListener has to be called before the buttons are used, because with no
 * listener both buttons just close the dialog.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.DialogAdminAddCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.AppPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.checkPermission
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions.requestAllPermissions
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil

class AddCategoryDialog : DialogFragment() {
    private lateinit var binding: DialogAdminAddCategoryBinding
    private var listener: AddCategoryDialogListener? = null
    /**
     * Stays null until the picker returns RESULT_OK. It is reset to null if that result carries no
     * data, which then blocks Save.
     */
    private var selectedImageUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogAdminAddCategoryBinding.inflate(layoutInflater)
        initClickListener()
        return binding.root
    }

    private fun initClickListener() {
        binding.bgImg.setOnClickListener {
            openImagePicker()
        }
        binding.saveBtn.setOnClickListener {
            val category = binding.editText.text.toString().trim()
            // A name made only of spaces trims to empty and is rejected. The !! below holds
            // because the null check runs just before it on the same thread.
            if (category.isNotEmpty() && selectedImageUri != null) {
                listener?.onSave(category, selectedImageUri!!)
                dismiss()
            } else {
                Toast.makeText(requireActivity(), "Invalid Fields", Toast.LENGTH_SHORT).show()
            }
        }
        binding.cancelBtn.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    private fun openImagePicker() {
        // Android 13 (API 33) and later use the image read permission; older versions fall back to
        // reading external storage.
        val image = if (Build.VERSION.SDK_INT >= 33) AppPermission.READ_IMAGES else AppPermission.READ_EXTERNAL_STORAGE
        if (checkPermission(image)) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            imagePickerLauncher.launch(intent)
        } else {
            // This branch only warns and requests the permission; it does not launch the picker
            // itself.
            Toast.makeText(requireActivity(), "Permission not granted", Toast.LENGTH_SHORT).show()
            requestAllPermissions(image)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed and before it is created, as the Activity Result API requires. A cancelled pick
     * leaves the previous choice in place. RESULT_OK with no data sets the Uri to null and clears
     * the preview, since setImageBitmap receives null.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    selectedImageUri = data?.data
                    val bitmap = selectedImageUri?.let {
                        FuncsUtil.toBitmap(it, requireActivity().contentResolver)
                    }
                    binding.bgImg.setImageBitmap(bitmap)
                }
            })

    interface AddCategoryDialogListener {
        fun onSave(text: String, uri: Uri)
        fun onCancel()
    }

    fun setListener(listener: AddCategoryDialogListener) {
        this.listener = listener
    }
}
