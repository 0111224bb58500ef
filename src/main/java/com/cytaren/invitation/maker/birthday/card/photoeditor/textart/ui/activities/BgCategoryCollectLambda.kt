/*
 * Collects the view model's background-category flow with a BgCategoryFlowCollector bound to the
 * given ArtBoardActivity, so each emitted result drives that activity's progress bar and
 * background-category adapter.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class BgCategoryCollectLambda(private val activity: ArtBoardActivity) {
    suspend operator fun invoke() {
        // The repository's lists are mutable; the collector puts its placeholders at their head.
        @Suppress("UNCHECKED_CAST")
        activity.viewModel.mutableBackgroundCategoriesFlow.collect(BgCategoryFlowCollector(activity) as FlowCollector<NetworkResult<List<BgCategoryModel>>>)
    }
}

/**
 * Builds a new wrapper and collector on each call and suspends for as long as the collection runs.
 */
internal suspend fun collectBackgroundCategories(activity: ArtBoardActivity) = BgCategoryCollectLambda(activity)()
