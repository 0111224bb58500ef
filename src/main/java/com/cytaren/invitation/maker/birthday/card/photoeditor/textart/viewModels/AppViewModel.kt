/*
 * Loads templates, backgrounds, stickers, their categories and favourites from Repository, holds
 * each latest result in its own StateFlow for screens to observe, and reports remote saves through
 * two replaying SharedFlows. Each fetch or insert method launches a coroutine on Dispatchers.IO
 * that collects a Repository flow. It maps each item's status to a success, error or loading
 * NetworkResult on the matching private mutable flow, and the public property is a read-only view
 * of that same flow. Every StateFlow starts as loading, so an observer sees loading until the
 * first fetch delivers something. Only the sticker and background fetches keep their Job and can
 * cancel an earlier collector, while the two delete overloads run outside viewModelScope.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the Repository injected. repo is a public val, so callers can also reach
 * the repository directly.
 */
@HiltViewModel
class AppViewModel @Inject constructor(
    val repo: Repository

) : BaseViewModel() {

    /**
     * Holds the templates for the last id passed to fetchTemplates. Because it starts as loading,
     * a screen that collects before any fetch shows its loading state rather than an empty list.
     */
    private val _mutableTemplateFlow =
        MutableStateFlow<NetworkResult<List<TemplateModel>>>(NetworkResult.loading())
    /**
     * The public type is StateFlow, so only this class can set values, while collectors receive
     * the same object.
     */
    val mutableTemplateFlow: StateFlow<NetworkResult<List<TemplateModel>>> = _mutableTemplateFlow


    /**
     * Filled by fetchLocalTemplates from repo.fetchData. It is kept apart from the remote template
     * list, so loading one never overwrites the other.
     */
    private val _mutableLocalTemplateFlow =
        MutableStateFlow<NetworkResult<List<TemplateModel>>>(NetworkResult.loading())
    val mutableLocalTemplateFlow: StateFlow<NetworkResult<List<TemplateModel>>> =
        _mutableLocalTemplateFlow


    /**
     * Filled only by fetchFavouriteTemplates from repo.fetchFavourite.
     */
    private val _mutableFavouriteTemplateFlow =
        MutableStateFlow<NetworkResult<List<FavouriteModel>>>(NetworkResult.loading())
    val mutableFavouriteTemplateFlow: StateFlow<NetworkResult<List<FavouriteModel>>> =
        _mutableFavouriteTemplateFlow

    /**
     * Written only by fetchBackgrounds, so it holds the backgrounds for the most recent id.
     */
    private val _mutableBackgroundFlow =
        MutableStateFlow<NetworkResult<List<BackgroundModel>>>(NetworkResult.loading())
    val mutableBackgroundFlow: StateFlow<NetworkResult<List<BackgroundModel>>> =
        _mutableBackgroundFlow


    /**
     * Written only by fetchBackgroundsCategories.
     */
    private val _mutableBackgroundCategoriesFlow =
        MutableStateFlow<NetworkResult<List<BgCategoryModel>>>(NetworkResult.loading())
    val mutableBackgroundCategoriesFlow: StateFlow<NetworkResult<List<BgCategoryModel>>> =
        _mutableBackgroundCategoriesFlow


    /**
     * Written only by fetchTemplateCategories.
     */
    private val _mutableTemplateCategoriesFlow =
        MutableStateFlow<NetworkResult<List<TemplateCategoryModel>>>(NetworkResult.loading())
    val mutableTemplateCategoriesFlow: StateFlow<NetworkResult<List<TemplateCategoryModel>>> =
        _mutableTemplateCategoriesFlow


    /**
     * Written only by fetchStickersCategories.
     */
    private val _mutableStickersCategoriesFlow =
        MutableStateFlow<NetworkResult<List<StickersCategoryModel>>>(
            NetworkResult.loading()
        )
    val mutableStickersCategoriesFlow: StateFlow<NetworkResult<List<StickersCategoryModel>>> =
        _mutableStickersCategoriesFlow


    /**
     * Written only by fetchStickers, so it holds the stickers for the most recent id.
     */
    private val _mutableStickerFlow =
        MutableStateFlow<NetworkResult<List<StickersModel>>>(NetworkResult.loading())
    val mutableStickerFlow: StateFlow<NetworkResult<List<StickersModel>>> = _mutableStickerFlow

    /**
     * Unlike the StateFlows, this has no initial value. With replay = 1, a collector that
     * subscribes after a save still gets the latest result. Both insertRemoteTemplate and
     * insertRemoteBackground emit here, so a collector cannot tell which kind of save a result
     * belongs to.
     */
    private val _mutableBackgroundSavedFlow = MutableSharedFlow<NetworkResult<Boolean>>(replay = 1)
    val mutableBackgroundSavedFlow: SharedFlow<NetworkResult<Boolean>> = _mutableBackgroundSavedFlow


    /**
     * Receives results only from insertRemoteStickers, with the same replay of the latest result.
     */
    private val _mutableStickersSavedFlow = MutableSharedFlow<NetworkResult<Boolean>>(replay = 1)
    val mutableStickersSavedFlow: SharedFlow<NetworkResult<Boolean>> = _mutableStickersSavedFlow

    /**
     * Remembers the running sticker collector so the next fetchStickers can cancel it. It is null
     * until the first call.
     */
    private var stickersJob: Job? = null
    /**
     * Remembers the running background collector so the next fetchBackgrounds can cancel it. It is
     * null until the first call.
     */
    private var backgroundsJob: Job? = null

    /**
     * Each call cancels the collector of the call before, so only the last id's results reach
     * this flow.
     */
    fun fetchStickers(id: String) {
        // The safe call makes the first call a no-op cancel. Later calls stop the old collector
        // before the new one starts writing.
        stickersJob?.cancel()
        stickersJob = viewModelScope.launch(Dispatchers.IO) {
            // collect runs until the repository flow completes or this job is cancelled, so one
            // call may write to the flow more than once.
            repo.fetchStickers(id).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS that carries null data is skipped, so the flow keeps whatever
                        // it held before, which may still be loading.
                        result.data?.let {
                            _mutableStickerFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        // A null message is replaced by "Unknown error", so observers always
                        // receive some text to show.
                        _mutableStickerFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        // If the repository emits loading before data, switching from id A to id B
                        // replaces A's list with loading until B's data arrives.
                        _mutableStickerFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }

        }
    }

    /**
     * Background results for the given id go to mutableBackgroundFlow. A repeated call replaces
     * the earlier collector.
     */
    fun fetchBackgrounds(id: String) {
        backgroundsJob?.cancel()
        backgroundsJob = viewModelScope.launch(Dispatchers.IO) {
            // Maps statuses exactly as fetchStickers does, but writes to the background flow.
            repo.fetchBackgrounds(id).collect { result ->

                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            // A null payload on SUCCESS is ignored here too.
                            _mutableBackgroundFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableBackgroundFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableBackgroundFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }
        }
    }


    /**
     * No Job is kept, so each call adds another collector. If several collectors are still
     * emitting, whichever writes last sets the category list.
     */
    fun fetchTemplateCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            // The writes are StateFlow.value assignments, which can run on the IO threads without
            // switching to the main thread.
            repo.fetchTemplateCategories().collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableTemplateCategoriesFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableTemplateCategoriesFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableTemplateCategoriesFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }

        }
    }


    /**
     * Loads the background category list. Repeated calls are not cancelled, so each call adds
     * another collector.
     */
    fun fetchBackgroundsCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchBackgroundsCategories().collect {result->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableBackgroundCategoriesFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableBackgroundCategoriesFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableBackgroundCategoriesFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }


            }

        }
    }


    /**
     * Loads the sticker category list. Repeated calls are not cancelled, so each call adds another
     * collector.
     */
    fun fetchStickersCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchStickersCategories().collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableStickersCategoriesFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableStickersCategoriesFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableStickersCategoriesFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }

        }
    }


    /**
     * Takes no id and reads repo.fetchData into the local template flow, which stays separate from
     * the flow filled by fetchTemplates.
     */
    fun fetchLocalTemplates() {
        viewModelScope.launch(Dispatchers.IO) {

            repo.fetchData().collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableLocalTemplateFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableLocalTemplateFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableLocalTemplateFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }
        }
    }


    /**
     * Loads the favourites list. A SUCCESS with null data leaves the previous value in place.
     */
    fun fetchFavouriteTemplates() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchFavourite().collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableFavouriteTemplateFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableFavouriteTemplateFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableFavouriteTemplateFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }
        }
    }


    /**
     * No Job is kept here. For example, calling with id A and then id B leaves both collectors
     * running, and if A's data arrives after B's, the flow ends up holding A's templates.
     */
    fun fetchTemplates(id: String) {

        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchTemplate(id).collect { result ->

                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableTemplateFlow.value = NetworkResult.success(it)
                        }
                    }

                    Status.ERROR -> {
                        _mutableTemplateFlow.value =
                            NetworkResult.error(result.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                        _mutableTemplateFlow.value = NetworkResult.loading()
                    }

                    else -> {}
                }

            }
        }
    }

    // Template saves are reported through the background-saved flow.
    fun insertRemoteTemplate(obj: TemplateModel, categoryModel: TemplateCategoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // A SharedFlow has no value to set, so results go through emit. With replay 1 and no
            // extra buffer, emit can suspend until slow subscribers have taken the previous item.
            repo.saveTemplateRemote(obj, categoryModel).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            // Emits the Boolean the repository returned, not a fixed true.
                            _mutableBackgroundSavedFlow.emit(NetworkResult.success(it))
                        }
                    }

                    Status.ERROR -> {
                        _mutableBackgroundSavedFlow.emit(
                            NetworkResult.error(
                                result.message ?: "Unknown error"
                            )
                        )
                    }

                    Status.LOADING -> {
                        _mutableBackgroundSavedFlow.emit(NetworkResult.loading())
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Reports a background save on the same flow that template saves use.
     */
    fun insertRemoteBackground(obj: BackgroundModel, categoryModel: BgCategoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveBackgroundRemote(obj, categoryModel).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            // A SUCCESS with null data emits nothing, so collectors keep seeing
                            // the previous replayed result.
                            _mutableBackgroundSavedFlow.emit(NetworkResult.success(it))
                        }
                    }

                    Status.ERROR -> {
                        _mutableBackgroundSavedFlow.emit(
                            NetworkResult.error(
                                result.message ?: "Unknown error"
                            )
                        )
                    }

                    Status.LOADING -> {
                        _mutableBackgroundSavedFlow.emit(NetworkResult.loading())
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Sticker saves have their own flow, so they do not mix with template or background save
     * results.
     */
    fun insertRemoteStickers(obj: StickersModel, categoryModel: StickersCategoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveStickersRemote(obj, categoryModel).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        result.data?.let {
                            _mutableStickersSavedFlow.emit(NetworkResult.success(it))
                        }
                    }

                    Status.ERROR -> {
                        // Maps a null message to "Unknown error", as the other error branches do.
                        _mutableStickersSavedFlow.emit(NetworkResult.error(result.message ?: "Unknown error"))
                    }

                    Status.LOADING -> {
                        _mutableStickersSavedFlow.emit(NetworkResult.loading())
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Runs in a new CoroutineScope instead of viewModelScope, so clearing this ViewModel does not
     * cancel it. No result or error is posted to any flow, and callers get no signal when it
     * finishes.
     */
    fun delete(model: TemplateModel) {
        CoroutineScope(Dispatchers.IO).launch {
            repo.delete(model)
        }

    }

    /**
     * The overload is chosen by the argument's static type, and this one hands a FavouriteModel to
     * the repository in the same fire-and-forget way.
     */
    fun delete(model: FavouriteModel) {
        CoroutineScope(Dispatchers.IO).launch {
            repo.delete(model)
        }
    }

    /**
     * Logs under the tag VIEWMODEL, then calls super.onCleared so the superclass still does its
     * own handling.
     */
    override fun onCleared() {
        Log.d("VIEWMODEL", "cleared")
        super.onCleared()
    }


}
