/*
 * Extension functions let a Fragment or AppCompatActivity check, explain and request one
 * AppPermission by its manifest name. Every request sends a one-element array with that
 * permission's requestCode, so results are told apart by requestCode.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.permissions

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment

internal fun Fragment.checkPermission(permission: AppPermission): Boolean {
    // If the fragment is detached, context is null, the let yields null, and null never equals
    // PERMISSION_GRANTED, so this returns false.
    return (this.context?.let {
        PermissionChecker.checkSelfPermission(
            it,
            permission.permissionName
        )
    } == PackageManager.PERMISSION_GRANTED)
}

internal fun Fragment.shouldShowRationale(permission: AppPermission): Boolean {
    return this.shouldShowRequestPermissionRationale(permission.permissionName)
}

/**
 * Requested through the fragment, so the result goes to the fragment's own
 * onRequestPermissionsResult.
 */
internal fun Fragment.requestPermission(permission: AppPermission) {
    this.requestPermissions(arrayOf(permission.permissionName), permission.requestCode)
}

fun AppCompatActivity.checkPermission(permission: AppPermission): Boolean {
    return (ActivityCompat.checkSelfPermission(
        this,
        permission.permissionName
    )) == PackageManager.PERMISSION_GRANTED
}

fun AppCompatActivity.shouldRequestPermissionRationale(permission: AppPermission): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        permission.permissionName
    )
}

/**
 * Asks for only the single permission passed in.
 */
fun AppCompatActivity.requestAllPermissions(permission: AppPermission) {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(permission.permissionName),
        permission.requestCode
    )
}

/**
 * This requests through the host activity, so the result goes to the activity's callback rather
 * than the fragment's; requireActivity throws if the fragment is not attached.
 */
fun Fragment.requestAllPermissions(permission: AppPermission) {
    ActivityCompat.requestPermissions(
        this.requireActivity(),
        arrayOf(permission.permissionName),
        permission.requestCode
    )
}
