/*
 * Uploads a sticker category's background image to Firebase Storage, then adds the category as a
 * document in the Firestore Stickers collection and emits the outcome to the collector. The upload
 * has to finish first, because its download URI replaces the model's bg before the document is
 * written. A failed upload or a failed insert emits an error result, and a thrown exception is
 * recorded in Crashlytics and then emitted as an error.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import kotlinx.coroutines.flow.FlowCollector

class InsertStickersCategoryFlow(
    private val categoryModel: StickersCategoryModel,
    private val remoteDB: RemoteDBImpl
) {

    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<Boolean>>
    ) {
        try {
            // The file name joins the label and the current milliseconds, so the label Party at
            // 1234 ms gives Stickers/Categories/Party_1234.png.
            val path = Firebase.storage.reference.child("Stickers")
                .child("/Categories")
                .child(categoryModel.label + "_" + System.currentTimeMillis() + ".png")
            categoryModel.bg?.let { file ->
                val uri = remoteDB.uploadImage(path, file)
                if (uri == null) {
                    collector.emit(NetworkResult.error("Failed to upload bg image"))
                    return
                }

                val docRef = FirebaseFirestore.getInstance().collection("Stickers")
                // The caller's model is changed here, so the stored document holds the download
                // URL in bg.
                categoryModel.bg = uri.toString()
                // This is a second clock read, so createdAt can be slightly later than the time
                // stamp in the file name.
                categoryModel.createdAt = System.currentTimeMillis()

                val resultDocRef = remoteDB.await(docRef.add(categoryModel))
                if (resultDocRef != null) {
                    collector.emit(NetworkResult.success(true))
                } else {
                    collector.emit(NetworkResult.error("Failed to insert sticker category remotely"))
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            collector.emit(NetworkResult.error("Error: ${e.message}"))
        }
    }
}
