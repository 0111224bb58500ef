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
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Each insert flow emits Loading, then Success and Finished, or only Error if a step fails. Each
 * fetch flow emits exactly one list, which is empty on failure.
 */
class RemoteDBImpl : RemoteDB {

    override suspend fun insertTemplate(
        obj: TemplateModel,
        categoryModel: TemplateCategoryModel
    ): Flow<NetworkResult<Boolean>> = flow {
        emit(NetworkResult.Loading)
        //if you have same id so that it will be override.
        val firebaseFirestore = FirebaseFirestore.getInstance()

        // The Storage object name is the current millisecond clock value plus ".jpg", so two
        // uploads started in the same millisecond get the same name.
        val fileReference = FirebaseStorage.getInstance().reference
            .child("Templates")
            .child(System.currentTimeMillis().toString() + ".jpg")
        // The Firestore and Storage instances are obtained outside this try. Exceptions there
        // reach the outer catch instead, which emits Finished before Error.
        try {
            // uploadImage does not throw on upload failure. It records the error itself and
            // returns null, so this try does not see upload errors.
            val uploadImageUri = uploadImage(fileReference, obj.templateThumb)
            // The caller's object is changed in place, so the thumb stays replaced even if the
            // Firestore write below fails.
            obj.templateThumb = uploadImageUri.toString()

            // document() with no path only builds a reference with a new random id. Nothing is
            // written until set().
            val s = firebaseFirestore.collection("Templates")
                .document(categoryModel.label)
                .collection("Templates")
                .document()
            // Generate a new document id
            obj.id = s.id
            // This is the same path as s. Writing with that id keeps the document id and the
            // stored id field equal.
            firebaseFirestore.collection("Templates")
                .document(categoryModel.label)
                .collection("Templates")
                .document(s.id)
                .set(obj)
                .await()
            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {
        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }

    /**
     * obj.id and categoryModel.label must match the path used when the template was inserted. Only
     * the Firestore document is deleted here, not the uploaded thumb.
     */
    override suspend fun deleteTemplate(obj: TemplateModel,categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> = flow {
        emit(NetworkResult.Loading)

        val firebaseFirestore = FirebaseFirestore.getInstance()
        try {
            firebaseFirestore.collection("Templates")
                .document(categoryModel.label)
                .collection("Templates")
                .document(obj.id)
                .delete()
                .await()

            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {
        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }


    /**
     * The id is the category label, because categories are stored with their label as document id.
     */
    override suspend fun fetchTemplates(id: String): Flow<List<TemplateModel>> =
        flow {
            val tempData: MutableList<TemplateModel> = ArrayList()
            try {
                val querySnapshot = FirebaseFirestore.getInstance()
                    .collection("Templates")
                    .document(id)
                    .collection("Templates")
                    .get()
                    .await()

                // Each document is mapped with toObject, so field names must match TemplateModel's
                // properties.
                for (documentSnapshot in querySnapshot){
                    tempData.add(documentSnapshot.toObject(TemplateModel::class.java))
                }
                emit(tempData)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // An empty list here cannot be told apart from a category that has no templates.
                emit(ArrayList<TemplateModel>())
                Log.e(
                    "RemoteData",
                    "data => " + e.message
                )
            }
        }

    override suspend fun insertTemplateCategory(categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> = flow {
        emit(NetworkResult.Loading)
        val firebaseFirestore = FirebaseFirestore.getInstance()

        val fileReference = FirebaseStorage.getInstance().reference
            .child("Templates")
            .child(System.currentTimeMillis().toString() + ".jpg")
        try {
            // Category images share the "Templates" Storage folder with template thumbs.
            val uploadImageUri = uploadImage(fileReference, categoryModel.image)
            categoryModel.image = uploadImageUri.toString()

            // The label is the document id, so inserting a category with an existing label
            // overwrites that category's document.
            firebaseFirestore.collection("Templates")
                .document(categoryModel.label)
                .set(categoryModel)
                .await()

            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {
        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }

    /**
     * The query reads only the top-level category documents, not their nested item subcollections.
     */
    override suspend fun fetchTemplateCategories(): Flow<List<TemplateCategoryModel>> =
        flow {
            val tempData: MutableList<TemplateCategoryModel> = ArrayList()
            try {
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
        emit(NetworkResult.Loading)

        val firebaseFirestore = FirebaseFirestore.getInstance()
        // Sticker images are uploaded under the "Templates" Storage folder, not under "Stickers".
        val fileReference = FirebaseStorage.getInstance().reference
            .child("Templates")
            .child(System.currentTimeMillis().toString() + ".jpg")
        try {
            val uploadImageUri = uploadImage(fileReference, obj.sticker)
            obj.sticker = uploadImageUri.toString()

            val s = firebaseFirestore.collection("Stickers")
                .document(categoryModel.label)
                .collection("Stickers")
                .document()

            // Generate a new document id
            obj.id = s.id

            firebaseFirestore.collection("Stickers")
                .document(categoryModel.label)
                .collection("Stickers")
                .document(obj.id)
                .set(obj)
                .await()

            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {
        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }

    /**
     * The id is the sticker category label used as the parent document id.
     */
    override suspend fun fetchStickers(id: String): Flow<List<StickersModel>> =
        flow {
            val tempData: MutableList<StickersModel> = ArrayList()
            try {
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

        emit(NetworkResult.Loading)

        val firebaseFirestore = FirebaseFirestore.getInstance()
        val fileReference = FirebaseStorage.getInstance().reference
            .child("Stickers")
            .child(System.currentTimeMillis().toString() + ".jpg")
        try {
            val uploadImageUri = uploadImage(fileReference, categoryModel.image)
            categoryModel.image = uploadImageUri.toString()

            // The label is the document id, so a repeated label replaces the earlier sticker
            // category.
            firebaseFirestore.collection("Stickers")
                .document(categoryModel.label)
                .set(categoryModel)
                .await()

            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {

        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }

    override suspend fun fetchStickersCategories(): Flow<List<StickersCategoryModel>> =
        flow {
            val tempData: MutableList<StickersCategoryModel> = ArrayList()
            try {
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

    /**
     * This follows the same order as insertTemplate: upload the image, swap in its download URL,
     * generate an id, then write the document.
     */
    override suspend fun insertBackground(
        obj: BackgroundModel,
        categoryModel: BgCategoryModel
    ): Flow<NetworkResult<Boolean>> = flow {

        emit(NetworkResult.Loading)

        val firebaseFirestore = FirebaseFirestore.getInstance()
        val fileReference = FirebaseStorage.getInstance().reference
            .child("Backgrounds")
            .child(System.currentTimeMillis().toString() + ".jpg")

        try {
            val uploadImageUri = uploadImage(fileReference, obj.background)
            obj.background = uploadImageUri.toString()

            val s = firebaseFirestore.collection("Backgrounds")
                .document(categoryModel.label)
                .collection("Backgrounds")
                .document()

            // Generate a new document id
            obj.id = s.id
            firebaseFirestore.collection("Backgrounds")
                .document(categoryModel.label)
                .collection("Backgrounds")
                .document(obj.id)
                .set(obj)
                .await()

            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {
        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }

    /**
     * The id is the background category label used as the parent document id.
     */
    override suspend fun fetchBackgrounds(id: String): Flow<List<BackgroundModel>> =
        flow {
            val tempData: MutableList<BackgroundModel> = ArrayList()
            try {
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

        emit(NetworkResult.Loading)
        val firebaseFirestore = FirebaseFirestore.getInstance()
        val fileReference = FirebaseStorage.getInstance().reference
            .child("Backgrounds")
            .child(System.currentTimeMillis().toString() + ".jpg")

        try {
            // Background categories keep their image in preview rather than image.
            val uploadImageUri = uploadImage(fileReference, categoryModel.preview)
            categoryModel.preview = uploadImageUri.toString()
            // The label is the document id, so a repeated label replaces the earlier background
            // category.
            firebaseFirestore.collection("Backgrounds")
                .document(categoryModel.label)
                .set(categoryModel)
                .await()

            emit(NetworkResult.Success(true))
            emit(NetworkResult.Finished)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", e.message, e)
            emit(NetworkResult.Error)
        }
    }.catch {
        emit(NetworkResult.Finished)
        emit(NetworkResult.Error)
    }

    override suspend fun fetchBackgroundsCategories(): Flow<List<BgCategoryModel>> =
        flow {
            val tempData: MutableList<BgCategoryModel> = ArrayList()
            try {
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

    /**
     * The uri must be a string Uri.parse can read as a local file or content uri for putFile. The
     * result is the public download URL, or null on any failure.
     */
    private suspend fun uploadImage(
        fileReference: StorageReference,
        uri: String
    ): Uri? {
        return try {
            // The return inside let is a non-local return from uploadImage, so the null below is
            // reached only when the task is not successful.
            fileReference.putFile(Uri.parse(uri)).await().task.let { task ->
                if (task.isSuccessful) {
                    // The download URL is fetched in a second request after the upload has
                    // completed.
                    return fileReference.downloadUrl.await()
                }
            }
            // A finished upload whose task is not successful gives null instead of an exception.
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("FIREBASEERROR", "Error uploading template image: ${e.message}", e)
            null
        }
    }

    /**
     * This bridges a Play Services Task to a suspend call. suspendCoroutine does not react to
     * cancellation, so the caller stays suspended until the task reports a result.
     */
    private suspend fun <T> Task<T>.await(): T {
        return suspendCoroutine { continuation ->
            addOnSuccessListener { result ->
                continuation.resume(result)
            }
            // Without an executor, Task listeners run on the main thread, so the coroutine resumes
            // from there.
            addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
        }
    }
}
