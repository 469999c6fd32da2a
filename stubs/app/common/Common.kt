package app.common

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: Compose's stringResource, called with the composer passed by hand (app/colordetail/ScreenLambda.kt). */
object Common {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = CommonCalls.stringResource(id, composer)
}
