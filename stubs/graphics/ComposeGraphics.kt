package graphics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Bridges for renamed Compose graphics names (app/cart/payment/BillingPaymentContent.kt): a
 * remembered MutableIntState with the composer passed by hand, RectangleShape and Color.Unspecified.
 */
object IntStates {
    @JvmStatic
    fun create(initial: Int, composer: Composer): MutableIntState = app.graphics.IntStates.remember(initial, composer)
}

object Shapes {
    @JvmField
    val DEFAULT: Shape = RectangleShape
}

object Tints {
    val DEFAULT: Color = Color.Unspecified
}
