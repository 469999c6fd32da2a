// Bridge for android.support.v4.media.session.a_2, a name in no artifact: the app's date and time
// helpers, which write and read timestamps as "yyyy-MM-dd HH:mm:ss" in UTC, the account screen's
// sign-in link, a section shown while a flag is on (b), and the loading overlay over a screen (d: the
// app-wide one; f: a screen's own state),
// called with the composer passed by hand; v joins two coroutine contexts.
package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.ui.util3.disableTouch
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object a_2 {
    /** Two coroutine contexts joined (CoroutineContext.plus). */
    @JvmStatic
    fun v(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        first + second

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

    /** The app-wide loading overlay (ApiEnvironment's state) over the screen composed before it. */
    @JvmStatic
    fun d(scrim: Long, composer: androidx.compose.runtime.Composer, changed: Int) = app.runtime.callComposable(composer) {
        val state = app.ui.util3.ApiEnvironment.instance.state.collectAsState()
        LoadingOverlay(if (scrim == 0L) androidx.compose.ui.graphics.Color.Transparent else androidx.compose.ui.graphics.Color(scrim.toULong()), state.value)
    }

    /** A section (the QA dashboard's) shown while [visible] is true, its [content] composed with the composer passed by hand. */
    @JvmStatic
    fun b(visible: Boolean?, unused: Int, unusedColor: Long, content: (androidx.compose.runtime.Composer, Int) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.runtime.callComposable(composer) {
            androidx.compose.animation.AnimatedVisibility(visible == true) { content(androidx.compose.runtime.currentComposer, 0) }
        }

    /** The loading overlay for a screen's own progress [state], over it in [scrim]. */
    @JvmStatic
    fun f(
        unused: Long, scrim: androidx.compose.ui.graphics.Color, state: Any?, size: Float,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.runtime.callComposable(composer) { LoadingOverlay(scrim, state) }

    /** While [state] is Idle (a request is awaited), a [scrim] cover that takes every touch, with a spinner. */
    @androidx.compose.runtime.Composable
    private fun LoadingOverlay(scrim: androidx.compose.ui.graphics.Color, state: Any?) {
        if (state == app.ui.util3.Idle) {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.fillMaxSize().background(scrim).disableTouch(),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) { androidx.compose.material3.CircularProgressIndicator() }
        }
    }
}
