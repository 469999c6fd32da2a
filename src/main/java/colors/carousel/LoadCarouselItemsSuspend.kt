/*
 * Loads colour cards, then orders and filters them and turns them into tiles. It keeps only the
 * tiles whose data resolves and publishes either content or an error on the view model.
 */
package colors.carousel

import app.feature.tiles.FullError
import app.feature.tiles.LoadState
import app.feature.tiles.PromoCarouselItem

internal suspend fun CarouselViewModel.loadCarouselItemsSuspend(targetScreen: String) {
    // An exception from fetching, mapping or a lookup ends in onFailure, which sets FullError.
    runCatching {
        // Position of each card id in the carousel
        val sortOrder = listOf("coty", "colormix", "cotm").withIndex().associate { it.value to it.index }
        // In lite mode the cotm card is left out.
        val isVtt = featureFlags.isLite()
        val promoItems = colorCardFetcher.loadColorCards()
        promoItems
            .sortedWith(compareBy { sortOrder[it.id] })
            .filter { if (isVtt) it.id != "cotm" else true }
            .mapNotNull { toCarouselItem(it) }
            .filter { hasResolvedEntry(it) }
    }.onSuccess { resolvedItems ->
        colorsTag = targetScreen
        if (resolvedItems.isNotEmpty()) {
            promoItemsOverride = resolvedItems.map { item ->
                PromoCarouselItem(
                    key = item.title,
                    promo = item,
                    status = LoadState.Success
                )
            }
            publishState()
        } else {
            // When no tile resolved, FullError is set directly and publishState is skipped.
            do {
                val current = uiState.value
            } while (!uiState.k(current, CarouselState(FullError())))
        }
    }.onFailure {
        do {
            val current = uiState.value
        } while (!uiState.k(current, CarouselState(FullError())))
    }
}
