package app.settings2

import androidx.compose.runtime.Composer
import app.actions.NavArgs
import app.runtime.callComposable

/** settingsScreen as adapters/ComposeLambdaDispatcher.kt case 20 calls it, with the composer passed by hand. */
object SettingsScreenCalls {
    @JvmStatic
    fun settingsScreen(
        navController: NavArgs,
        state: SettingsState,
        refreshFlags: () -> Unit,
        logScreenName: (Any?) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { settingsScreen(navController, state, refreshFlags) { logScreenName(it) } }
}
