// Bridge for a renamed name: activity-compose's BackHandler with the composer passed by hand
// (back.BackHandlers), as app/cart/payment/BillingPaymentContent.kt calls it.
package compat

import androidx.compose.runtime.Composer

object BackHandling {
    @JvmStatic
    fun register(changed: Int, defaults: Int, composer: Composer, onBack: () -> Any, enabled: Boolean) =
        back.BackHandlers.handle(changed, defaults, composer, { onBack() }, enabled)
}
