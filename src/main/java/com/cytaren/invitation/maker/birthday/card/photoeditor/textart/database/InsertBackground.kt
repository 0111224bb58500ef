/*
 * Uploads a background image to Firebase Storage under its category's folder, then adds the
 * background as a new Firestore document under that category, and reports the outcome as a
 * NetworkResult. The order matters: the upload must return a URI, and that URI replaces obj.bg
 * before the document is added, so the stored record points at the uploaded file. An exception at
 * any step is recorded to Crashlytics and becomes an error result.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.insertBackground(
    categoryModel: BgCategoryModel,
    impl: RemoteDBImpl,
    obj: BackgroundModel
) {
    try {
        val reference = Firebase.storage.reference
        val sb = StringBuilder()
        sb.append("/")
        sb.append(categoryModel.label.toString())
        // The category label folds into the path, and the millisecond timestamp with a random id
        // gives each upload its own file name, also for images uploaded together.
        val imageReference = reference.child("Backgrounds")
            .child(sb.toString())
            .child(System.currentTimeMillis().toString() + "_" + UUID.randomUUID() + ".png")
        // Without a background image there is nothing to upload; finish without emitting
        val uri = impl.uploadImage(imageReference, obj.bg ?: return)
        // A null URI means the upload gave no address, so the method stops here rather than store
        // a document with nothing to point to.
        if (uri == null) {
            emit(NetworkResult.error("Failed to upload bg image"))
            return
        }
        // This changes the caller's model in place, so after this line obj.bg holds the uploaded
        // URI instead of its earlier value.
        obj.bg = uri.toString()
        val background =
            FirebaseFirestore.getInstance().collection("Backgrounds").document(categoryModel.documentId)
                .collection("Backgrounds")
        obj.createdAt = System.currentTimeMillis()
        val value = impl.await<DocumentReference?>(background.add(obj))
        // A null reference from await counts as a failed insert, not as an exception, so it gets
        // its own error message.
        if (value != null) {
            emit(NetworkResult.success(true))
        } else {
            emit(NetworkResult.error("Failed to insert bg remotely"))
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        emit(NetworkResult.error("Error: " + e.message))
    }
}
