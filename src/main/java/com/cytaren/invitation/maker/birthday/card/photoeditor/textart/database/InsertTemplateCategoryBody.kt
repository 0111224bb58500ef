/*
 * Uploads a category's template image to Firebase Storage, then adds the category to the Firestore
 * "Templates" collection and emits one Boolean result to the collector. A failed upload, a failed
 * insert or a caught exception emits an error result instead, and caught exceptions are also
 * recorded in Crashlytics.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.flow.FlowCollector

suspend fun RemoteDBImpl.insertTemplateCategoryBody(
    collector: FlowCollector<NetworkResult<Boolean>>,
    categoryModel: TemplateCategoryModel
) {
    try {
        val storageRef = Firebase.storage.reference.child("Templates")
            .child("/Categories")
            .child(categoryModel.label + "_" + System.currentTimeMillis() + ".png")

        // A null template returns at once, so nothing at all is emitted to the collector.
        val bgImage = uploadImage(storageRef, categoryModel.template ?: return)

        if (bgImage != null) {
            val docRef =
                FirebaseFirestore.getInstance().collection("Templates").add(
                    categoryModel.apply {
                        template = bgImage.toString()
                        createdAt = System.currentTimeMillis()
                    }

                ).await()
            Log.d("FIREBASEERROR", "insert start")
            if (docRef != null) {
                Log.d("FIREBASEERROR", "Success")
                collector.emit(NetworkResult.success(true))
            } else {
                Log.d("FIREBASEERROR", "error else")
                collector.emit(NetworkResult.error("Failed to insert bg remotely"))
            }

        } else {
            Log.d("FIREBASEERROR", "else url null error")
            collector.emit(NetworkResult.error("Failed to upload bg image"))
        }
    } catch (e: Exception) {
        Log.d("FIREBASEERROR", "uploading exc " + e.localizedMessage)
        FirebaseCrashlytics.getInstance().recordException(e)
        collector.emit(NetworkResult.error("Error: ${e.message}"))
    }
}
