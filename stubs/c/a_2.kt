package c

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** Bridge for an obfuscated name: activity-compose's BackHandler (a); bit 0 of defaults leaves it enabled. */
object a_2 {
    @JvmStatic
    fun a(changed: Int, defaults: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) =
        callComposable(composer) { BackHandler(enabled || defaults and 1 != 0, onBack) }
}
