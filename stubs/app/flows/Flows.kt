package app.flows

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: activity-compose's BackHandler (handleBack) with the composer passed by hand. */
object Flows {
    @JvmStatic
    fun handleBack(changed: Int, defaults: Int, composer: Composer, onBack: () -> Unit, enabled: Boolean) =
        c.a_2.a(changed, defaults, composer, onBack, enabled)
}
