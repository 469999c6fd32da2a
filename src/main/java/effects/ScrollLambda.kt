package effects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.runtime.callComposable
import app.scrolling.Scrolling
import com.evdarex.diy.R

/**
 * A top bar's title (kind 4: the billing and payment screen's, app/cart/payment/BillingPaymentContent.kt):
 * shown once [scroll] has passed the heading's measured height, [threshold].
 */
class ScrollLambda(
    private val scroll: Scrolling.Scroll,
    private val threshold: MutableIntState,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        if (scroll.state.value >= threshold.intValue) Text(stringResource(R.string.billing_and_card_info_screen_header))
    }
}
