/*
 * Exposes the local database and the remote store to callers as flows of NetworkResult values.
 * Local reads start from the DAO's own flows, local writes run inside flow builders, and remote
 * operations call RemoteDB first and pass its result to a mapping helper. Every flow-returning
 * method then applies the same two wrappers: onStart runs a loading helper before the upstream is
 * collected, and catch, applied last, hands any exception from the upstream or from that helper to
 * an error helper. insert and the two delete overloads call the DAO directly, with no flow around
 * them.
 */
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
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class Repository @Inject constructor(
    private val remoteDB: RemoteDB,
    private val externalScope: CoroutineScope,
    private val localData : RoomDataBase
) {

    /**
     * The flow starts with loading. Each list from the DAO then becomes a success. Because catch
     * comes after map and onStart, a failure in the query, the mapping or the loading emit turns
     * into one error, and then the flow completes.
     */
    suspend fun fetchData(): Flow<NetworkResult<List<TemplateModel>>> {
        return localData.getDao().fetch()
            .fetchDataAsNetworkResults()
            .onStart { emitFetchDataLoading() }
            .catch { emitFetchDataError(it) }
    }

    suspend fun fetchFavourite(): Flow<NetworkResult<List<FavouriteModel>>> {
        // Same chain as fetchData, but over the favourites query; the loading and error helpers
        // are called on the collector in the same order.
        return localData.getDao().fetchFavourite()
            .fetchFavouriteAsNetworkResults()
            .onStart { emitFetchFavouriteLoading() }
            .catch { emitFetchFavouriteError(it) }
    }

    fun insert(obj: TemplateModel){
        // This method neither suspends nor returns a flow, so the DAO insert runs on the caller's
        // thread and any exception goes straight to the caller; saveTemplateLocal wraps the same
        // insert in a flow.
        localData.getDao().insert(obj)

    }


    /**
     * Only a remote result carrying true becomes success(true); anything else becomes an error.
     * An exception ends the flow with an error carrying its message.
     */
    suspend fun saveTemplateRemote(obj: TemplateModel,categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> {
        // remoteDB.insertTemplate is evaluated as soon as this method is called, before anything
        // collects the returned flow. It therefore runs once per call, and an exception it throws
        // reaches the caller rather than the catch below.
        return SaveTemplateRemoteFlow(remoteDB.insertTemplate(obj,categoryModel))
            .onStart { emitSaveTemplateRemoteLoading() }
            .catch { emitSaveTemplateRemoteError(it) }
    }

    suspend fun deleteTemplateRemote(obj: TemplateModel,categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> {
        // As in saveTemplateRemote, the remote delete runs at call time, outside the flow, so its
        // exceptions bypass the catch.
        return DeleteTemplateRemoteFlow(remoteDB.deleteTemplate(obj,categoryModel))
            .onStart { emitDeleteTemplateLoading() }
            .catch { emitDeleteTemplateError(it) }
    }
    /**
     * A non-empty list from the remote layer becomes a success; an empty one (which is also what
     * a failed fetch gives) becomes an error.
     */
    suspend fun fetchTemplate(id:String): Flow<NetworkResult<List<TemplateModel>>> {
        // The loading and error steps here are values returned by FetchTemplateLoading() and
        // FetchTemplateError(). They are invoked with the collector and, for errors, the
        // throwable, in the same onStart-then-catch order.
        return TemplateResultFlow(remoteDB.fetchTemplates(id))
            .onStart { FetchTemplateLoading()(this) }
            .catch { FetchTemplateError()(this, it) }
    }

    /**
     * Nothing runs until the flow is collected, and every collection runs the insert again.
     * Collectors see loading first, then one success or error. An insert failure is recorded in
     * Crashlytics and reported as an error carrying the exception message.
     */
    suspend fun saveTemplateLocal(obj: TemplateModel) = flow<NetworkResult<Boolean>> {
        localData.getDao().insert(obj)
        Log.d("UPDATECHECK", "save" + obj.id)
        // Success is emitted only after insert returns, so a collector that receives success(true)
        // knows the write finished without throwing.
        emit(NetworkResult.success(true))
    }.onStart {
        SaveTemplateLocalLoading()(this)
    }.catch {
        SaveTemplateLocalError()(this, it)
    }

    suspend fun saveFavouriteTemplate(obj: FavouriteModel) = flow<NetworkResult<Boolean>> {
        // Writes through insertFavourite rather than insert; the log line reuses the UPDATECHECK
        // tag of the template writes.
        localData.getDao().insertFavourite(obj)
        Log.d("UPDATECHECK", "save" + obj.id)
        emit(NetworkResult.success(true))
    }.onStart {
        saveFavouriteTemplateLoading()
    }.catch {
        saveFavouriteTemplateError(it)
    }

    suspend fun updateTemplateLocal(obj: TemplateModel) = flow<NetworkResult<Boolean>> {
        // Uses the DAO's update instead of the insert used by saveTemplateLocal; success follows
        // only if update returns normally.
        localData.getDao().update(obj)
        Log.d("UPDATECHECK", "update" + obj.id)
        emit(NetworkResult.success(true))
    }.onStart {
        emitUpdateTemplateLocalLoading()
    }.catch {
        emitUpdateTemplateLocalError(it)
    }

    /**
     * Returns whatever the DAO delete returns, with no loading or error wrapping, so exceptions
     * reach the caller.
     */
    suspend fun delete(obj: TemplateModel) = localData.getDao().delete(obj)
    /**
     * Only documentId is passed to deleteById, so the other fields of obj play no part in what is
     * removed.
     */
    suspend fun delete(obj: FavouriteModel) = localData.getDao().deleteById(obj.documentId)

    //background
    suspend fun saveBackgroundRemote(obj: BackgroundModel,categoryModel: BgCategoryModel): Flow<NetworkResult<Boolean>> {
        // The remote insert of the background runs when this method is called; only the mapping of
        // its result happens inside the flow.
        return SaveBackgroundRemoteFlow(remoteDB.insertBackground(obj,categoryModel))
            .onStart { saveBackgroundRemoteLoading() }
            .catch { saveBackgroundRemoteError(it) }
    }
    suspend fun saveBackgroundCategoryRemote(categoryModel: BgCategoryModel): Flow<NetworkResult<Boolean>> {
        // SaveBackgroundCategoryMapper receives a remote result that was already obtained at call
        // time. Its loading and error steps are invoked as values, as in fetchTemplate.
        return SaveBackgroundCategoryMapper(remoteDB.insertBackgroundCategory(categoryModel))
            .onStart { SaveBackgroundCategoryLoading()(this) }
            .catch { SaveBackgroundCategoryError()(this, it) }
    }
    suspend fun fetchBackgrounds(id:String): Flow<NetworkResult<List<BackgroundModel>>> {
        // The id is passed unchanged to RemoteDB, and the fetch runs before collection, the same
        // as fetchTemplate.
        return FetchBackgroundsFlow(remoteDB.fetchBackgrounds(id))
            .onStart { emitFetchBackgroundsLoading() }
            .catch { emitFetchBackgroundsError(it) }
    }
    suspend fun fetchBackgroundsCategories(): Flow<NetworkResult<List<BgCategoryModel>>> {
        // Takes no id; the whole category list comes from a single eager remote call.
        return FetchBackgroundsCategoriesFlow(remoteDB.fetchBackgroundsCategories())
            .onStart { emitFetchBackgroundsCategoriesLoading() }
            .catch { emitFetchBackgroundsCategoriesError(it) }
    }

    //remote templates
    suspend fun fetchTemplateCategories(): Flow<NetworkResult<List<TemplateCategoryModel>>> {
        // Same eager pattern for template categories, with the loading and error steps invoked as
        // values on the collector.
        return FetchTemplateCategoriesMapper(remoteDB.fetchTemplateCategories())
            .onStart { FetchTemplateCategoriesLoading()(this) }
            .catch { FetchTemplateCategoriesError()(this, it) }
    }
    suspend fun saveTemplateCategoryRemote(categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>> {
        // The category insert runs at call time; the returned flow only maps its result and adds
        // the loading and error steps.
        return SaveTemplateCategoryRemoteFlow(remoteDB.insertTemplateCategory(categoryModel))
            .onStart { SaveTemplateCategoryRemoteLoading()(this) }
            .catch { SaveTemplateCategoryRemoteError()(this, it) }
    }

    //stickers
    suspend fun saveStickersRemote(
        obj: StickersModel,
        categoryModel: StickersCategoryModel
    ): Flow<NetworkResult<Boolean>> {
        // Both the sticker and its category go to RemoteDB in a single call, made before the flow
        // is collected.
        return SaveStickersRemoteFlow(remoteDB.insertStickers(obj,categoryModel))
            .onStart { SaveStickersRemoteLoading()(this) }
            .catch { SaveStickersRemoteError()(this, it) }
    }
    suspend fun saveStickersCategoryRemote(categoryModel: StickersCategoryModel): Flow<NetworkResult<Boolean>> {
        return SaveStickersCategoryRemoteFlow(remoteDB.insertStickersCategory(categoryModel))
            .onStart { saveStickersCategoryRemoteLoading() }
            .catch { saveStickersCategoryRemoteError(it) }
    }
    suspend fun fetchStickers(id:String): Flow<NetworkResult<List<StickersModel>>> {
        // Sticker lists are fetched by id at call time and then mapped inside the flow.
        return StickersResultFlow(remoteDB.fetchStickers(id))
            .onStart { emitStickersLoading() }
            .catch { emitStickersError(it) }
    }
    suspend fun fetchStickersCategories(): Flow<NetworkResult<List<StickersCategoryModel>>> {
        return StickersCategoriesResultFlow(remoteDB.fetchStickersCategories())
            .onStart { emitStickersCategoriesLoading() }
            .catch { emitStickersCategoriesError(it) }
    }

}
