/*
 * Loads cart items and one colour's samples, derives the limit flags, preselects the chip sample
 * when allowed, and writes everything to the view model's state in one update.
 */
package adapters

import cart.ColorFilter.CC
import cart.ColorFilter.PS
import kotlinx.coroutines.flow.update

internal suspend fun SampleLoadCoroutine(
    viewModel: SampleViewModel,
    colorCode: String
) {
    val cartItems = viewModel.imageSource.loadItems()
    // Cart limits: 12 color chips, 99 peel-and-stick samples
    val hasReachedMaxCc = cartItems.sumOf { it.colorChipQuantity } >= 12
    val hasReachedMaxPs = cartItems.sumOf { it.peelStickQuantity } >= 99
    val item = cartItems.find { it.identifier == colorCode }

    val samples = viewModel.sampleRepository.fetchSamples(colorCode)
    val hasPs = samples.any { it.type == PS }
    // A chip is preselected only when the colour has no PS sample and the cart is under the chip
    // limit; cart rows of 5 and 7 chips sum to 12, so nothing is preselected.
    val selectCc = !hasPs && !hasReachedMaxCc
    val updatedSamples = samples.map { sample ->
        sample.copy(
            isSelected = if (sample.type == CC) {
                selectCc
            } else {
                false
            }
        )
    }
    viewModel.uiState.update {
        (it as State).copy(
            samples = updatedSamples,
            ccQuantityInCart = item?.colorChipQuantity ?: 0,
            psQuantityInCart = item?.peelStickQuantity ?: 0,
            hasReachedMaxCC = hasReachedMaxCc,
            hasReachedMaxPS = hasReachedMaxPs
        )
    }
}
