package app.back

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/**
 * Bridge for a renamed name: activity-compose's BackHandler with the composer passed by hand; bit 0
 * of [defaults] leaves [enabled] at its default (true).
 */
fun backHandler(changed: Int, defaults: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) =
    callComposable(composer) { BackHandler(if (defaults and 1 != 0) true else enabled, onBack) }
