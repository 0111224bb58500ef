/*
 * Pairs each runtime permission the app asks for with a request code and the string resources to
 * show when it is denied or needs explaining; the Fragment and Activity helpers in the permissions
 * package read these fields.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions

import android.Manifest
import androidx.annotation.StringRes
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R

/**
 * The request codes 999, 9999 and 99999 differ, so a permission result can be matched back to its
 * permission by requestCode alone.
 */
sealed class AppPermission(
    val permissionName: String,
    val requestCode: Int,
    @StringRes val deniedMessageId: Int,
    @StringRes val explanationMessageId: Int
) {

    object WRITE_EXTERNAL_STORAGE : AppPermission(
        permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        requestCode = 999,
        deniedMessageId = R.string.permission_required_text,
        explanationMessageId = R.string.permission_required_text
    )

    object READ_EXTERNAL_STORAGE : AppPermission(
        permissionName = Manifest.permission.READ_EXTERNAL_STORAGE,
        requestCode = 9999,
        deniedMessageId = R.string.permission_required_text,
        explanationMessageId = R.string.permission_required_text
    )

    /**
     * READ_MEDIA_IMAGES exists only from Android 13 (API 33) onward.
     */
    object READ_IMAGES : AppPermission(
        permissionName = Manifest.permission.READ_MEDIA_IMAGES,
        requestCode = 99999,
        deniedMessageId = R.string.permission_required_text,
        explanationMessageId = R.string.permission_required_text
    )

    companion object {
        /**
         * Built on first access, this holds only the two storage permissions, so code that
         * iterates it never includes READ_IMAGES.
         */
        val permissions: List<AppPermission> by lazy {
            listOf(
                AppPermission.WRITE_EXTERNAL_STORAGE,
                AppPermission.READ_EXTERNAL_STORAGE
            )
        }
    }
}
