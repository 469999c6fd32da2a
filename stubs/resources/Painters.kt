// Bridge for a renamed name: Compose's painterResource(id) with the composer passed by hand
// (app/cart/payment/BillingPaymentContent.kt).
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object Painters {
    @JvmStatic
    fun load(id: Int, composer: Composer, changed: Int): Painter = e0.c_2.z(id, composer, changed)
}
