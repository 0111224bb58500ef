package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same steps as the background insert, but the sticker goes into its category's subcollection. A
 * null item bg emits nothing.
 */
internal suspend fun FlowCollector<NetworkResult<Boolean>>.insertStickers(categoryModel: StickersCategoryModel, impl: RemoteDBImpl, item: StickersModel) {
    try {
        // Upload image to Firebase Storage
        val storageRef = Firebase.storage.reference
        // The file is named by upload time in ms and a random id, e.g. "123_<id>.png", inside the
        // category label's folder, so images uploaded together stay apart.
        val imageRef = storageRef.child("Stickers").child("/${categoryModel.label}")
            .child("${System.currentTimeMillis()}_${UUID.randomUUID()}.png")
        val imageUri = item.bg
        if (imageUri != null) {
            val downloadUri = impl.uploadImage(imageRef, imageUri)

            if (downloadUri != null) {
                // Save sticker data to Firestore with the image URL
                item.bg = downloadUri.toString()
                val firestore = FirebaseFirestore.getInstance()
                    .collection("Stickers").document(categoryModel.documentId).collection("Stickers")
                item.createdAt = System.currentTimeMillis()
                val result = impl.await(firestore.add(item))

                if (result != null) {
                    emit(NetworkResult.success(true)) // Emit success state
                } else {
                    emit(NetworkResult.error("Failed to insert sticker remotely"))
                }
            } else {
                emit(NetworkResult.error("Failed to upload sticker image"))
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        emit(NetworkResult.error("Error: ${e.message}")) // Emit error state
    }
}
