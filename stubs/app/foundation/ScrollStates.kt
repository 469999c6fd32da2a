package app.foundation

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: rememberScrollState() with the composer passed by hand. */
object ScrollStates {
    @JvmStatic
    fun rememberScrollState(composer: Composer) = h0.f_2.r(composer)
}
