/*
 * Wraps the carousel's promo items in one state with a short toString.
 */
package colors.carousel

import app.feature.tiles.PromoCarouselItem

data class CarouselItemsState(
    val carouselItems: List<PromoCarouselItem>,
) {
    override fun toString(): String = "State(carouselItems=$carouselItems)"
}
