/*
 * Uploads a template's image to Firebase Storage under a folder named after its category label. It
 * then adds the template to the Templates subcollection inside that category's Firestore document.
 * The body runs inside collector.apply, so each emit goes straight to the collector. Success emits
 * true, and a failed upload or insert emits an error result. A thrown exception is recorded in
 * Crashlytics before its error is emitted.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import kotlinx.coroutines.flow.FlowCollector

class InsertTemplateFlow(
    private val categoryModel: TemplateCategoryModel,
    private val remoteDB: RemoteDBImpl,
    private val obj: TemplateModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<Boolean>>
    ) {
        collector.apply {
            try {
                // With the label Wedding at 1234 ms, the object path is
                // Templates/Wedding/1234.png, so uploads in one category differ only by their time
                // stamp.
                val path = Firebase.storage.reference
                    .child("Templates")
                    .child("/" + categoryModel.label)
                    .child(
                        System.currentTimeMillis().toString() + ".png"
                    )

                obj.templateImg?.let { bitmap ->
                    val uri = remoteDB.uploadImage(path, bitmap)
                    if (uri == null) {
                        emit(NetworkResult.error("Failed to upload template image"))
                        // This leaves the apply block, which makes up the whole body of invoke, so
                        // no document is written when the upload returns no URI.
                        return@apply
                    }
                    // The bitmap value is swapped for the download URI string before saving, so
                    // the stored template points to the uploaded file, and the caller's obj
                    // changes as well.
                    obj.templateImg = uri.toString()
                    // The new document's parent is chosen by the category's documentId, so
                    // templates are grouped under their category rather than in one flat
                    // collection.
                    val docRef = remoteDB.await(
                        FirebaseFirestore.getInstance().collection("Templates")
                            .document(categoryModel.documentId) // goes into the doc
                            .collection("Templates")
                            .add(
                                obj.apply { createdAt = System.currentTimeMillis() }
                            )
                    )

                    if (docRef != null) {
                        emit(NetworkResult.success(true))
                    } else {
                        emit(NetworkResult.error("Failed to insert template remotely"))
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(NetworkResult.error("Error: ${e.message}"))
            }
        }
    }
}
