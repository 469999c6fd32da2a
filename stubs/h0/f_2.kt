package h0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.callComposable

/**
 * Bridge for an obfuscated name: Compose's scrolling: r(composer) remembers a ScrollState, s
 * scrolls a modifier vertically with it.
 */
object f_2 {
    @JvmStatic
    fun r(composer: Composer): ScrollState = callComposable(composer) { rememberScrollState() }

    @JvmStatic
    fun s(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
