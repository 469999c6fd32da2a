package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/** Seconds before a link can be sent again. */
private const val RESEND_SECONDS = 30

/** "[prefix] 0:30" counting down each second; at zero [onCountdownEnd] runs. */
@Composable
fun ResendCountdown(prefix: String, onCountdownEnd: () -> Unit) {
    var seconds by remember { mutableIntStateOf(RESEND_SECONDS) }
    LaunchedEffect(Unit) {
        while (seconds > 0) {
            delay(1000)
            seconds--
        }
        onCountdownEnd()
    }
    Text("$prefix ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}")
}
