package app.colors

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

/**
 * Stores the measured height of the reported layout coordinates in [height].
 */
fun sizeReporter(height: MutableIntState): (LayoutCoordinates) -> Unit = {
    height.intValue = it.size.height
}

/**
 * Keeps [height] at the largest height reported so far.
 */
fun maxHeightReporter(height: MutableIntState): (IntSize) -> Unit = { size ->
    height.intValue = max(height.intValue, size.height)
}

/**
 * Updates [height] only when a taller size is reported.
 */
fun growingHeightReporter(height: MutableIntState): (IntSize) -> Unit = { size ->
    val newHeight = size.height
    if (newHeight > height.intValue) {
        // Only a strictly taller size is written, so the value never shrinks. For example, reports
        // of 120, 90 and 150 leave 150.
        height.intValue = newHeight
    }
}

/**
 * Stores every reported value in [state].
 */
fun intStateSetter(state: MutableIntState): (Int) -> Unit = {
    state.intValue = it
}
