/*
 * Uploads a background category's image to Firebase Storage, then adds the category to the
 * Firestore "Backgrounds" collection and emits one result. The model is changed in place before
 * the add: bg goes from the local image reference to the download URL, and createdAt is set. An
 * exception inside the try is recorded with Crashlytics and emitted as an error.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.insertBackgroundCategory(categoryModel: BgCategoryModel, impl: RemoteDBImpl) {
    try {
        // Upload image to Firebase Storage
        val storageRef = Firebase.storage.reference
        // The file name joins the label and upload time in ms, e.g. "Party_123.png", so uploads of
        // one label at different milliseconds get distinct names.
        val imageRef = storageRef.child("Backgrounds").child("/Categories")
            .child(categoryModel.label + "_" + System.currentTimeMillis() + ".png")
        val imageUri = categoryModel.bg
        // When bg is null nothing is uploaded or emitted, so the collector sees no result.
        if (imageUri != null) {
            val downloadUri = impl.uploadImage(imageRef, imageUri)

            if (downloadUri != null) {
                // Save category data to Firestore
                val firestore = FirebaseFirestore.getInstance().collection("Backgrounds")
                // Set before the add so the stored document holds the download URL rather than the
                // local reference.
                categoryModel.bg = downloadUri.toString()
                categoryModel.createdAt = System.currentTimeMillis()

                val result = impl.await(firestore.add(categoryModel))
                Log.d("FIREBASEERROR", "insert start")


                if (result != null) {
                    Log.d("FIREBASEERROR", "Success")
                    emit(NetworkResult.success(true)) // Emit success state
                } else {
                    Log.d("FIREBASEERROR", "error else")
                    emit(NetworkResult.error("Failed to insert bg remotely"))
                }
            } else {
                Log.d("FIREBASEERROR", "else url null error")
                emit(NetworkResult.error("Failed to upload bg image"))
            }
        }
    } catch (e: Exception) {
        Log.d("FIREBASEERROR", "uploading exc ${e.localizedMessage}")

        FirebaseCrashlytics.getInstance().recordException(e)
        emit(NetworkResult.error("Error: ${e.message}")) // Emit error state
    }
}
