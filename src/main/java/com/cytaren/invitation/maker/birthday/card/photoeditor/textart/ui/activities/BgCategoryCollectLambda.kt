package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

internal class BgCategoryCollectLambda(private val activity: ArtBoardActivity) {
    /**
     * Suspends for as long as the flow is collected. One collector instance handles every
     * emission.
     */
    suspend operator fun invoke() {
        activity.viewModel.mutableBackgroundCategoriesFlow.collect(BgCategoryFlowCollector(activity))
    }
}
