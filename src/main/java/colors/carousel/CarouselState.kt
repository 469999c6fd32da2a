/*
 * Wraps one carousel UI state value, which toString prints as State(...).
 */
package colors.carousel

import app.forms2.WorkTypeConverters

data class CarouselState(
    val carouselUIState: WorkTypeConverters,
) {
    override fun toString(): String = "State(carouselUIState=$carouselUIState)"
}
