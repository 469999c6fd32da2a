// Bridge for renamed Compose foundation names (app/cart/payment/BillingPaymentContent.kt): a
// remembered ScrollState and Modifier.verticalScroll (app.scrolling.Scrolling's).
package scrolling

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.scrolling.Scrolling

object ScrollSupport {
    @JvmStatic
    fun rememberState(composer: Composer): Scrolling.Scroll = Scrolling.rememberScrollState(composer)

    @JvmStatic
    fun scrollable(modifier: Modifier, scroll: Scrolling.Scroll): Modifier = Scrolling.verticalScroll(modifier, scroll)
}
