package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.ui3.FragmentVisibilityTracker
import org.koin.compose.koinInject

/**
 * A sheet over the screen (adapters/BasicColorSheet.kt's sample choice): the host's bottom bar gives
 * way while it shows, and [content] is handed the action that brings the bar back as it closes.
 * Its one caller passes no [basicColors].
 */
@Composable
fun CheckoutSheet(
    @Suppress("UNUSED_PARAMETER") basicColors: Any?,
    content: @Composable (restoreBottomNav: () -> Unit) -> Unit,
) {
    val visibilityTracker = koinInject<FragmentVisibilityTracker>()
    // Leaving the screen with the sheet open brings the bar back too.
    DisposableEffect(visibilityTracker) {
        visibilityTracker.setVisible(false)
        onDispose { visibilityTracker.setVisible(true) }
    }
    content { visibilityTracker.setVisible(true) }
}
