package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import kotlinx.coroutines.flow.Flow

interface RemoteDB {
    /**
     * Each method is suspend and also returns a Flow. The caller needs a coroutine to obtain the
     * flow, then collects it to receive values.
     */
    suspend fun fetchBackgroundsCategories(): Flow<List<BgCategoryModel>>
    suspend fun fetchStickersCategories(): Flow<List<StickersCategoryModel>>
    suspend fun fetchTemplateCategories(): Flow<List<TemplateCategoryModel>>
    /**
     * Item reads take a category id string, while the category reads above take no argument.
     */
    suspend fun fetchTemplates(id: String): Flow<List<TemplateModel>>
    suspend fun fetchBackgrounds(id: String): Flow<List<BackgroundModel>>
    suspend fun fetchStickers(id: String): Flow<List<StickersModel>>


    /**
     * Writes report their outcome through a Flow of NetworkResult<Boolean>, which the caller
     * collects to learn success or failure.
     */
    suspend fun insertBackgroundCategory(categoryModel: BgCategoryModel): Flow<NetworkResult<Boolean>>

    suspend fun insertStickersCategory(categoryModel: StickersCategoryModel): Flow<NetworkResult<Boolean>>

    suspend fun insertTemplateCategory(categoryModel: TemplateCategoryModel): Flow<NetworkResult<Boolean>>

    /**
     * Item writes, and the delete below, take the owning category model alongside the item, so
     * both must be supplied.
     */
    suspend fun insertTemplate(
        obj: TemplateModel,
        categoryModel: TemplateCategoryModel,
    ): Flow<NetworkResult<Boolean>>

    suspend fun insertBackground(
        obj: BackgroundModel,
        categoryModel: BgCategoryModel,
    ): Flow<NetworkResult<Boolean>>

    /**
     * This is the only removal in the contract; backgrounds, stickers and categories have no
     * delete here.
     */
    suspend fun deleteTemplate(
        obj: TemplateModel,
        categoryModel: TemplateCategoryModel,
    ): Flow<NetworkResult<Boolean>>

    suspend fun insertStickers(
        obj: StickersModel,
        categoryModel: StickersCategoryModel,
    ): Flow<NetworkResult<Boolean>>


}
