package adapters

import androidx.compose.ui.layout.LayoutCoordinates
import logging.Logger
import app.coroutines3.FloatState

// Mode 0 receives the new slider value; any other mode receives the track's layout coordinates.
class SliderCallback(
    val valueState: FloatState,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if a non-Float arrives in mode 0.
                val floatValue = value as Float
                val log = Logger.DEFAULT
                log.tag("SWCE-1263")
                log.debug("onValueChange")
                valueState.value = floatValue
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                // Stores the measured track width in pixels, which the segment drawer reads as its
                // total width.
                valueState.value = coordinates.size.width.toFloat()
            }
        }
    }
}
