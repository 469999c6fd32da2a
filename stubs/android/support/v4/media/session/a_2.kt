// Bridge for android.support.v4.media.session.a_2, a name in no artifact: the app's date and time
// helpers, which write and read timestamps as "yyyy-MM-dd HH:mm:ss" in UTC, and the account screen's
// sign-in link.
package android.support.v4.media.session

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState

object a_2 {
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Epoch milliseconds as a date and time. */
    @JvmStatic
    fun n(epochMillis: Long): String =
        format.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC))

    /** A date and time (anything after the seconds, such as a fraction or a zone, is ignored) as epoch milliseconds. */
    @JvmStatic
    fun x(dateTime: String): Long =
        LocalDateTime.parse(dateTime.take(19), format).toInstant(ZoneOffset.UTC).toEpochMilli()

    /** The signed-out account screen's sign-in link at its top; [onClick] leads to sign-in. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun a(onClick: () -> Unit) {
        androidx.compose.material3.TextButton(
            onClick = onClick,
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 8.dp),
        ) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.home_sign_in_card_cta))
        }
    }

    /** The app-wide progress indicator (ApiEnvironment's state) over the screen while a request runs; color 0 is the theme's. */
    @JvmStatic
    fun d(color: Long, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.runtime.callComposable(composer) {
            val state = app.ui.util3.ApiEnvironment.instance.state.collectAsState()
            progressOverlay(color, androidx.compose.ui.graphics.Color.Transparent, state.value)
        }

    /** The progress indicator over a scrim while [state] is Idle (a request runs); color 0 is the theme's. */
    @JvmStatic
    fun f(
        color: Long,
        scrim: androidx.compose.ui.graphics.Color,
        state: Any?,
        @Suppress("UNUSED_PARAMETER") elevation: Float,
        composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = app.runtime.callComposable(composer) { progressOverlay(color, scrim, state) }

    @androidx.compose.runtime.Composable
    private fun progressOverlay(color: Long, scrim: androidx.compose.ui.graphics.Color, state: Any?) {
        if (state !== app.ui.util3.Idle) return
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.fillMaxSize().background(scrim),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            if (color == 0L) {
                androidx.compose.material3.CircularProgressIndicator()
            } else {
                androidx.compose.material3.CircularProgressIndicator(color = androidx.compose.ui.graphics.Color(color.toULong()))
            }
        }
    }
}
