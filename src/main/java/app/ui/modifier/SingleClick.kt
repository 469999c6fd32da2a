package app.ui.modifier

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Taps closer together than this count once. */
private const val REPEAT_INTERVAL_MS = 500L

/** Runs [onClick] on a tap, but not again for a tap that follows within half a second. */
fun Modifier.singleClick(onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue >= REPEAT_INTERVAL_MS) {
            lastClick.longValue = now
            onClick()
        }
    }
}
