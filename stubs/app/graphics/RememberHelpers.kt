package app.graphics

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: an int state of [value] remembered in the slot just read. */
object RememberHelpers {
    @JvmStatic
    fun rememberIntState(value: Int, composer: Composer) = v2.k0_2.c(value, composer)
}
