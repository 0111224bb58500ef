package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDB
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RoomDataBase
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class Repository @Inject constructor(
    private val remoteDB: RemoteDB,
    private val externalScope: CoroutineScope,
    private val localData : RoomDataBase
) {

    /**
     * The flow starts with loading. Each list from the DAO then becomes a success holding a
     * mutable copy. Because catch comes after map and onStart, it turns a failure in the query,
     * the mapping or the loading emit into one error, and then the flow completes.
     */
    suspend fun fetchData(): Flow<NetworkResult<MutableList<TemplateModel>>> {
        return localData.getDao().fetch()
            .map { local ->
                NetworkResult.success(local.toMutableList())
            }.onStart {
                emit(NetworkResult.loading())
            }
            .catch {
                emit(NetworkResult.error())
            }
    }

    suspend fun fetchFavourite(): Flow<NetworkResult<MutableList<FavouriteModel>>> {
        return localData.getDao().fetchFavourite()
            .map { local ->
                NetworkResult.success(local.toMutableList())
            }.onStart {
                emit(NetworkResult.loading())
            }
            .catch {
                emit(NetworkResult.error())
            }
    }

    /**
     * This is not a suspend function and returns no result. A failure here is thrown at the
     * caller, not turned into an error result.
     */
    fun insert(obj: TemplateModel){
        localData.getDao().insert(obj)

    }


    /**
     * Every value from insertTemplate becomes success(true) and the value itself is dropped.
     * Callers learn only that the write went through. Any exception ends the flow with a single
     * error that has no details.
     */
    suspend fun saveTemplateRemote(obj: TemplateModel,categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> {
        return remoteDB.insertTemplate(obj,categoryModel)
            .map { remoteData ->
            NetworkResult.success(true)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }

    suspend fun deleteTemplateRemote(obj: TemplateModel,categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> {
        return remoteDB.deleteTemplate(obj,categoryModel)
            .map { remoteData ->
                NetworkResult.success(true)
            }.onStart {
                emit(NetworkResult.loading())
            }.catch {
                emit(NetworkResult.error())
            }
    }
    /**
     * remoteData.data is passed through as it is. Whatever list the remote layer returns,
     * including an empty one, becomes a success. Only an exception produces an error.
     */
    suspend fun fetchTemplate(id:String): Flow<NetworkResult<MutableList<TemplateModel>>> {
        return remoteDB.fetchTemplates(id).map { remoteData ->
            NetworkResult.success(remoteData.data)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }

    /**
     * Nothing runs until the flow is collected, and every collection runs the insert again.
     * Collectors see loading first, then one success or error. An insert failure is recorded in
     * Crashlytics and reported as an error carrying the exception message. The outer catch only
     * covers failures outside the try block and sends an error without a message.
     */
    suspend fun saveTemplateLocal(obj: TemplateModel) = flow<NetworkResult<Boolean>> {
        try {
            localData.getDao().insert(obj)
            Log.d("UPDATECHECK", "save" + obj.id)

            emit(NetworkResult.success(true))
        } catch (e: Exception) {
            // Handle the error
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(NetworkResult.error("Error saving template locally: ${e.message}"))
        }
    }.onStart {
        emit(NetworkResult.loading())
    }.catch {
        emit(NetworkResult.error())
    }

    /**
     * Works like saveTemplateLocal, but goes through insertFavourite. The error text still says
     * "template", so screens that show the message will show that wording for favourites too.
     */
    suspend fun saveFavouriteTemplate(obj: FavouriteModel) = flow<NetworkResult<Boolean>> {
        try {
            localData.getDao().insertFavourite(obj)
            Log.d("UPDATECHECK", "save" + obj.id)

            emit(NetworkResult.success(true))
        } catch (e: Exception) {
            // Handle the error
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(NetworkResult.error("Error saving template locally: ${e.message}"))
        }
    }.onStart {
        emit(NetworkResult.loading())
    }.catch {
        emit(NetworkResult.error())

    }

    /**
     * Works like saveTemplateLocal, but calls update instead of insert.
     */
    suspend fun updateTemplateLocal(obj: TemplateModel) = flow<NetworkResult<Boolean>> {
        try {
            localData.getDao().update(obj)
            Log.d("UPDATECHECK", "update" + obj.id)
            emit(NetworkResult.success(true))
        } catch (e: Exception) {
            // Handle the error
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(NetworkResult.error("Error saving template locally: ${e.message}"))
        }
    }.onStart {
        emit(NetworkResult.loading())
    }.catch {
        emit(NetworkResult.error())
    }

    /**
     * Unlike the save and update methods, this has no loading or error wrapping. Exceptions from
     * the DAO reach the caller directly.
     */
    suspend fun delete(obj: TemplateModel) = localData.getDao().delete(obj)
    /**
     * Favourites are removed by documentId, not by passing the whole entity. A stored row with the
     * same documentId is deleted even if its other fields differ from obj.
     */
    suspend fun delete(obj: FavouriteModel) = localData.getDao().deleteById(obj.documentId)

    //background
    suspend fun saveBackgroundRemote(obj: BackgroundModel,categoryModel: BgCategoryModel): Flow<NetworkResult<Boolean>> {
        return remoteDB.insertBackground(obj,categoryModel)
            .map { remoteData ->
            NetworkResult.success(true)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun saveBackgroundCategoryRemote(categoryModel: BgCategoryModel): Flow<NetworkResult<Boolean>> {
        return remoteDB.insertBackgroundCategory(categoryModel)
            .map { remoteData ->
            NetworkResult.success(true)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun fetchBackgrounds(id:String): Flow<NetworkResult<MutableList<BackgroundModel>>> {
        return remoteDB.fetchBackgrounds(id).map { remoteData ->
            NetworkResult.success(remoteData.data)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun fetchBackgroundsCategories(): Flow<NetworkResult<MutableList<BgCategoryModel>>> {
        return remoteDB.fetchBackgroundsCategories().map { remoteData ->
            NetworkResult.success(remoteData.data)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }

    //remote templates
    suspend fun fetchTemplateCategories(): Flow<NetworkResult<MutableList<TemplateCategoryModel>>> {
        return remoteDB.fetchTemplateCategories().map { remoteData ->
            NetworkResult.success(remoteData.data)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun saveTemplateCategoryRemote(categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> {
        return remoteDB.insertTemplateCategory(categoryModel)
            .map { remoteData ->
            NetworkResult.success(true)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }

    //stickers
    suspend fun saveStickersRemote(
        obj: StickersModel,
        categoryModel: StickersCategoryModel
    ): Flow<NetworkResult<Boolean>> {
        return remoteDB.insertStickers(obj,categoryModel)
            .map { remoteData ->
            NetworkResult.success(true)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun saveStickersCategoryRemote(categoryModel: StickersCategoryModel): Flow<NetworkResult<Boolean>> {
        return remoteDB.insertStickersCategory(categoryModel)
            .map { remoteData ->
            NetworkResult.success(true)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun fetchStickers(id:String): Flow<NetworkResult<MutableList<StickersModel>>> {
        return remoteDB.fetchStickers(id).map { remoteData ->
            NetworkResult.success(remoteData.data)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }
    suspend fun fetchStickersCategories(): Flow<NetworkResult<MutableList<StickersCategoryModel>>> {
        return remoteDB.fetchStickersCategories().map { remoteData ->
            NetworkResult.success(remoteData.data)
        }.onStart {
            emit(NetworkResult.loading())
        }.catch {
            emit(NetworkResult.error())
        }
    }

}
