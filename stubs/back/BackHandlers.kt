package back

import androidx.compose.runtime.Composer

/**
 * Bridge for a renamed name: activity-compose's BackHandler with the composer passed by hand, in
 * the argument order adapters/ComposeLambdaDispatcher.kt calls it; bit 0 of defaults leaves enabled
 * at its default (true).
 */
object BackHandlers {
    @JvmStatic
    fun handle(@Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) =
        BackCalls.backHandler(if (defaults and 1 != 0) true else enabled, onBack, composer)
}
