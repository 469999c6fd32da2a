/*
 * Runs the colour tool's suspend tasks against one SyncViewModel: marking the carousel tip as
 * seen, collecting the logger, recommendations, items and tip flows into RecommendationsCollectors
 * told apart by index 0 to 3, and applying the colour at step. Each collect suspends as long as
 * its flow emits, so these need separate coroutines to run together.
 */
package app.norvatra

import app.analytics.EntryPoint
import app.analytics.InteractionType
import app.analytics.ApplyColorParams
import kotlinx.coroutines.flow.update
import navigation.CarouselType

class ColorToolCoroutine(
    private val viewModel: SyncViewModel,
    private val step: Int,
) {
    suspend fun loadCarousel() {
        viewModel.mediaCache.markUserTipSeen(CarouselType.CRT_CAROUSEL)
    }

    suspend fun collectAccount() {
        viewModel.logger.state.collect(RecommendationsCollector(viewModel, 0))
    }

    suspend fun loadRecommendations() {
        viewModel.accountManager.observeRecommendations().collect(RecommendationsCollector(viewModel, 1))
    }

    suspend fun collectRecommendations() {
        viewModel.itemsFlow.collect(RecommendationsCollector(viewModel, 2))
    }

    suspend fun collectCarouselTip() {
        viewModel.mediaCache
            .userTipShown(CarouselType.CRT_CAROUSEL)
            .collect(RecommendationsCollector(viewModel, 3))
    }

    suspend fun selectColor() {
        viewModel.colorSelection.state.update { null }

        viewModel.coroutineScope.update {
            // step indexes recommendedColors, so a step past the list's end throws
            // IndexOutOfBoundsException here.
            it.copy(screenColor = viewModel.coroutineScope.value.recommendedColors[step].selectedColor)
        }

        // Read back after the update so that the logged event names the colour just applied.
        val selectedColor = viewModel.coroutineScope.value.screenColor
        val event = ApplyColorParams(
            interactionType = InteractionType.PHOTO,
            entry = EntryPoint.CRT,
            identifier = selectedColor.identifier,
            name = selectedColor.name,
        )

        viewModel.networkMonitor.logEvent("color_tool", event.params)

        // Only the last step sets savedAColor; with three colours that is step 2, and copy keeps
        // the other ViewedResults field.
        if (step == viewModel.coroutineScope.value.recommendedColors.size - 1) {
            viewModel.coroutineScope.update { it.copy(viewedResults = it.viewedResults.copy(savedAColor = true)) }
        }
    }

}
