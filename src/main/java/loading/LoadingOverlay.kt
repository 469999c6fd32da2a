/*
 * Covers the whole area with a translucent black layer and centres an indeterminate spinner on it.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A spinner over a dimmed screen while it loads. */
@Composable
fun LoadingOverlay() {
    // Alpha 0x66 is about 40 percent, so the screen stays visible beneath.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x66000000)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
