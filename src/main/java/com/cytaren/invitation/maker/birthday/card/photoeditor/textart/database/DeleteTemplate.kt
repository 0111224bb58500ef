/*
 * Deletes one template document from Firestore, found under its category's document, and reports
 * the outcome to the collector as a NetworkResult. Success(true) is emitted only after the awaited
 * delete returns; any exception is recorded to Crashlytics and turned into an error result
 * instead.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Boolean>>.deleteTemplate(
    categoryModel: TemplateCategoryModel,
    impl: RemoteDBImpl,
    obj: TemplateModel
) {
    try {
        val templates = FirebaseFirestore.getInstance().collection("Templates").document(
            categoryModel.documentId
        ).collection("Templates")
        // If this await throws, the success emit below is skipped and the catch reports the error
        // instead.
        impl.await<Void?>(templates.document(obj.documentId).delete())
        emit(NetworkResult.success(true))
    } catch (it: Exception) {
        FirebaseCrashlytics.getInstance().recordException(it)
        // A null exception message produces the text "Error: null", because Kotlin string
        // concatenation renders null as text.
        emit(NetworkResult.error("Error: " + it.message))
    }
}
