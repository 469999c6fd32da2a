/*
 * A Box that passes each tap's position, in its own coordinates, to onTap.
 */
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/** A transparent area that reports where it was tapped. */
@Composable
fun ColorTouchArea(modifier: Modifier, onTap: (Offset) -> Unit) {
    // Keying pointerInput on onTap restarts tap detection whenever a different callback is passed.
    Box(modifier.pointerInput(onTap) { detectTapGestures(onTap = onTap) })
}
