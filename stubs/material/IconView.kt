package material

import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.runtime.callComposable

/**
 * Bridges for renamed Material 3 names (app/cart/payment/BillingPaymentContent.kt): Icon(painter,
 * contentDescription, modifier, tint) with the composer passed by hand (bit 3 of defaults leaves the
 * tint at its default), and the default ripple.
 */
object IconView {
    @JvmStatic
    fun draw(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            if (defaults and 8 != 0) Icon(painter, contentDescription, modifier) else Icon(painter, contentDescription, modifier, Color(tint.toULong()))
        }
}

object Ripples {
    @JvmStatic
    fun create() = ripple()
}
