package app.common

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: Compose's stringResource, called with the composer passed by hand (app/colordetail/ScreenLambda.kt). */
object Common {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = CommonCalls.stringResource(id, composer)

    /** app.dialogs' LeaveAppDialog with the composer passed by hand; the modifier is not read. */
    @JvmStatic
    fun leaveAppDialog(
        modifier: androidx.compose.ui.Modifier?, onLeave: () -> Unit, onLog: ((String) -> Unit)?,
        composer: Composer, changed: Int, defaults: Int,
    ) = app.runtime.callComposable(composer) { app.dialogs.LeaveAppDialog(onLeave, onLog) }
}
