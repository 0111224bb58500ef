/*
 * Reads and writes three Firestore content trees: templates, stickers and backgrounds. Each tree
 * is a top-level collection of category documents, and every category holds a subcollection of the
 * same name with its items. Every operation returns a cold Flow, so no network call starts until
 * the flow is collected. The fetches query Firestore directly and suspend through the Task.await
 * extension at the end of the class. The inserts and the delete hand their work to separate
 * helpers, most of them given this instance, and send thrown errors to matching handlers in catch;
 * uploadImage and both await forms are internal so those helpers can upload files and wait on
 * Firebase tasks.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.net.Uri
import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Each insert or delete flow emits one result, success(true) or an error with a message; an insert
 * whose model has no image emits nothing. Each fetch flow emits exactly one list, which is empty
 * on failure.
 */
class RemoteDBImpl : RemoteDB {

    override suspend fun insertTemplate(
        obj: TemplateModel,
        categoryModel: TemplateCategoryModel
    ): Flow<NetworkResult<Boolean>> = flow {
        // The helper is built from the category, this instance and the model, then invoked with
        // the flow's collector so it can emit into this flow.
        InsertTemplateFlow(categoryModel, this@RemoteDBImpl, obj)(this)
    }.catch {
        // Only exceptions thrown upstream, by the helper or its Firebase calls, reach this block,
        // not ones thrown by the downstream collector. The handler gets the catch scope's
        // collector and the throwable, so it can still emit a result after the failure.
        InsertTemplateErrorHandler()(this, it)
    }

    /**
     * obj.documentId and categoryModel.documentId must match the path used when the template was
     * inserted. Only the Firestore document is deleted here, not the uploaded image.
     */
    override suspend fun deleteTemplate(obj: TemplateModel,categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> = flow {
        // This calls the three-argument deleteTemplate overload, not this two-argument member, so
        // it does not recurse.
        deleteTemplate(categoryModel, this@RemoteDBImpl, obj)
    }.catch {
        deleteTemplateError(it)
    }


    /**
     * The id is the category's documentId, the parent document its templates are added under.
     */
    override suspend fun fetchTemplates(id: String): Flow<List<TemplateModel>> =
        flow {
            // Items are gathered only after the whole query snapshot has arrived, so a collector
            // gets one complete batch and never partial results.
            val tempData: MutableList<TemplateModel> = ArrayList()
            try {
                // Reads Templates/{id}/Templates. A category with no templates gives an empty
                // snapshot and so an empty list, which looks the same to a collector as a failed
                // query.
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Templates")
                    .document(id)
                    .collection("Templates")
                    .get()
                    .await()

                for (documentSnapshot in querySnapshot){
                    // toObject maps document fields onto the model by name. If one document fails
                    // to map, the whole fetch falls into the catch and drops the items already
                    // added.
                    tempData.add(documentSnapshot.toObject(TemplateModel::class.java))
                }
                emit(tempData)
            } catch (e: Exception) {
                // The exception is recorded before the empty fallback is emitted, so Crashlytics
                // still sees the failure even though the collector only gets an empty list.
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ArrayList<TemplateModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    override suspend fun insertTemplateCategory(categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> = flow {
        // Unlike the other inserts, this helper gets the collector and the category but not this
        // instance.
        insertTemplateCategoryBody(this, categoryModel)
    }.catch {
        insertTemplateCategoryError(it)
    }

    override suspend fun fetchTemplateCategories(): Flow<List<TemplateCategoryModel>> =
        flow {
            val tempData: MutableList<TemplateCategoryModel> = ArrayList()
            try {
                // Reads only the top-level Templates documents, the categories; their templates
                // sit in subcollections that this query does not load. A category's documentId is
                // the id that fetchTemplates expects.
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Templates")
                    .get()
                    .await()

                for (documentSnapshot in querySnapshot){
                    val templateCategoryModel = documentSnapshot.toObject(TemplateCategoryModel::class.java)
                    Log.d("RemoteData", "data => " + templateCategoryModel.label)
                    tempData.add(templateCategoryModel)
                }
                emit(tempData)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ArrayList<TemplateCategoryModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    override suspend fun insertStickers(
        obj: StickersModel,
        categoryModel: StickersCategoryModel
    ): Flow<NetworkResult<Boolean>> = flow {
        // The helper gets the category, this instance and the model; failures it throws go to
        // insertStickersError.
        insertStickers(categoryModel, this@RemoteDBImpl, obj)
    }.catch {
        insertStickersError(it)
    }

    /**
     * The id is the sticker category's documentId, the parent document its stickers are added under.
     */
    override suspend fun fetchStickers(id: String): Flow<List<StickersModel>> =
        flow {
            val tempData: MutableList<StickersModel> = ArrayList()
            try {
                // Reads Stickers/{id}/Stickers, with the same empty-list result for a missing
                // category or a failed query as fetchTemplates.
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Stickers")
                    .document(id)
                    .collection("Stickers")
                    .get()
                    .await()
                for (documentSnapshot in querySnapshot){
                    tempData.add(documentSnapshot.toObject(StickersModel::class.java))
                }
                emit(tempData)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ArrayList<StickersModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    override suspend fun insertStickersCategory(categoryModel: StickersCategoryModel): Flow<NetworkResult<Boolean>> = flow {
        // Built and invoked in the same way as InsertTemplateFlow, but with no item model, because
        // only the category is written.
        InsertStickersCategoryFlow(categoryModel, this@RemoteDBImpl)(this)
    }.catch {
        InsertStickersCategoryErrorHandler()(this, it)
    }

    override suspend fun fetchStickersCategories(): Flow<List<StickersCategoryModel>> =
        flow {
            val tempData: MutableList<StickersCategoryModel> = ArrayList()
            try {
                // Reads only the category documents of Stickers, whose documentIds are later
                // passed to fetchStickers.
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Stickers")
                    .get()
                    .await()
                for (documentSnapshot in querySnapshot){
                    val stickersCategoryModel = documentSnapshot.toObject(StickersCategoryModel::class.java)
                    Log.d("RemoteData", "data => " + stickersCategoryModel.label)
                    tempData.add(stickersCategoryModel)
                }
                emit(tempData)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ArrayList<StickersCategoryModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    override suspend fun insertBackground(
        obj: BackgroundModel,
        categoryModel: BgCategoryModel
    ): Flow<NetworkResult<Boolean>> = flow {
        // Follows the same shape as insertStickers: the category, this instance and the model go
        // to the helper, and its errors go to insertBackgroundError.
        insertBackground(categoryModel, this@RemoteDBImpl, obj)
    }.catch {
        insertBackgroundError(it)
    }

    /**
     * The id is the background category's documentId, the parent document its backgrounds are
     * added under.
     */
    override suspend fun fetchBackgrounds(id: String): Flow<List<BackgroundModel>> =
        flow {
            val tempData: MutableList<BackgroundModel> = ArrayList()
            try {
                // Reads Backgrounds/{id}/Backgrounds; the collection and subcollection names must
                // match the ones the insert helpers write to.
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Backgrounds")
                    .document(id)
                    .collection("Backgrounds")
                    .get()
                    .await()
                for (documentSnapshot in querySnapshot){
                    tempData.add(documentSnapshot.toObject(BackgroundModel::class.java))
                }
                emit(tempData)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ArrayList<BackgroundModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    override suspend fun insertBackgroundCategory(categoryModel: BgCategoryModel): Flow<NetworkResult<Boolean>> = flow {
        insertBackgroundCategory(categoryModel, this@RemoteDBImpl)
    }.catch {
        insertBackgroundCategoryError(it)
    }

    override suspend fun fetchBackgroundsCategories(): Flow<List<BgCategoryModel>> =
        flow {
            val tempData: MutableList<BgCategoryModel> = ArrayList()
            try {
                // Reads only the category documents of Backgrounds, whose documentIds are later
                // passed to fetchBackgrounds.
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Backgrounds")
                    .get()
                    .await()
                for (documentSnapshot in querySnapshot){
                    val bgCategoryModel = documentSnapshot.toObject(BgCategoryModel::class.java)
                    Log.d("RemoteData", "data => " + bgCategoryModel.label)
                    tempData.add(bgCategoryModel)
                }
                emit(tempData)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ArrayList<BgCategoryModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    internal suspend fun uploadImage(
        fileReference: StorageReference,
        uri: String
    ): Uri? {
        return try {
            // Uri.parse turns the stored string back into a local Uri for putFile. await suspends
            // until the upload ends and yields its snapshot, and the snapshot's task is checked
            // before the download URL is requested.
            fileReference.putFile(Uri.parse(uri)).await().task.let { task ->
                if (task.isSuccessful) {
                    // This return leaves uploadImage itself, not just the let block, so the null
                    // below is skipped. The download URL needs a second request, and if that fails
                    // it also lands in the catch.
                    return fileReference.downloadUrl.await()
                }
            }
            // Reached only when the upload task reports that it did not succeed.
            null
        } catch (e: Exception) {
            // Any failure, whether in the upload or in the URL request, gives null instead of
            // throwing, so callers must treat a null result as a failed upload.
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", "Error uploading template image: ${e.message}", e)
            null
        }
    }

    internal suspend fun <T> Task<T>.await(): T {
        // A finished Task fires either its success or its failure listener, so the continuation is
        // resumed once. Listeners added without an executor run on the main thread, so that is
        // where the coroutine resumes.
        return suspendCoroutine { continuation ->
            addOnSuccessListener { result ->
                continuation.resume(result)
            }
            // The Task's exception is rethrown at the suspension point, which lets the callers'
            // try blocks catch it.
            addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * A member extension compiles to a method that takes the Task as its first parameter, the same
     * JVM signature as this function. Renaming it avoids the clash, and it simply delegates to the
     * extension.
     */
    @JvmName("awaitTask")
    internal suspend fun <T> await(task: Task<T>): T = task.await()
}
