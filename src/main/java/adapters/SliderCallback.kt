/*
 * Writes either the slider's new value or the measured track width in pixels into a shared float
 * state, choosing by the mode fixed at construction.
 */
package adapters

import androidx.compose.ui.layout.LayoutCoordinates
import timber.log.Timber
import androidx.compose.runtime.MutableFloatState

// Mode 0 receives the new slider value; any other mode receives the track's layout coordinates.
class SliderCallback(
    val valueState: MutableFloatState,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast fails unless the caller passes a Float.
                val floatValue = value as Float
                val log = Timber.Forest
                log.tag("SWCE-1263")
                log.d("onValueChange")
                valueState.value = floatValue
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                // Only the width of the measured size is kept; the height is dropped.
                valueState.value = coordinates.size.width.toFloat()
            }
        }
    }
}
