/*
 * Checks CarouselViewModel from the application's Koin container. It starts on a loading
 * placeholder. publishState then turns the items in promoItemsOverride into content holding the
 * successful tiles, or into a full error when none succeeded.
 */
package colors.carousel

import app.feature.tiles.AemImage
import app.feature.tiles.ColorMixItem
import app.feature.tiles.Content
import app.feature.tiles.FullError
import app.feature.tiles.LoadState
import app.feature.tiles.LoadingPlaceholder
import app.feature.tiles.PromoCarouselItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The home carousel's state, on the view model the application's Koin start registers. */
@RunWith(RobolectricTestRunner::class)
class CarouselViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun failedTilesAreLeftOutAndAllFailedIsAnError() {
        val carousel = GlobalContext.get().get<CarouselViewModel>()
        assertEquals(CarouselState(LoadingPlaceholder()), carousel.uiState.value)

        // The tile's click handler is empty; only the tile's presence in the result is checked.
        val tile = ColorMixItem(AemImage("https://www.paints.example/mix.png"), "2026", "color-mix-forecast-2026") { }
        val shown = PromoCarouselItem("colormix", tile, LoadState.Success)
        val failed = PromoCarouselItem("coty", tile, LoadState.Error)
        carousel.promoItemsOverride = listOf(shown, failed)
        carousel.publishState()
        // Only the successful tile reaches the content; the failed one is dropped.
        assertEquals(CarouselState(Content(1, arrayListOf(shown))), carousel.uiState.value)

        carousel.promoItemsOverride = listOf(failed, failed)
        carousel.publishState()
        // With every tile failed the state is FullError rather than empty content.
        assertEquals(CarouselState(FullError()), carousel.uiState.value)
    }
}
