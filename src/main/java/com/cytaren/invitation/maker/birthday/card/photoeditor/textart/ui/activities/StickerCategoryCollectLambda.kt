/*
 * Collects the view model's sticker-category flow with a StickerCategoryFlowCollector bound to the
 * given ArtBoardActivity, so each emitted result drives that activity's progress bar and
 * sticker-category adapter.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class StickerCategoryCollectLambda(private val activity: ArtBoardActivity) {
    suspend operator fun invoke() {
        // The repository's lists are mutable; the collector puts its placeholders at their head.
        @Suppress("UNCHECKED_CAST")
        activity.viewModel.mutableStickersCategoriesFlow.collect(StickerCategoryFlowCollector(activity) as FlowCollector<NetworkResult<List<StickersCategoryModel>>>)
    }
}

/**
 * Builds a new wrapper and collector on each call and suspends for as long as the collection runs.
 */
internal suspend fun collectStickerCategories(activity: ArtBoardActivity) = StickerCategoryCollectLambda(activity)()
