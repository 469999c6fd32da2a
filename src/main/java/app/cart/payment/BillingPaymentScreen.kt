package app.cart.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.runtime.callComposable
import app.runtime.composableBlock
import app.theme.AppTypography
import com.evdarex.diy.R

/** The billing and payment screen's pieces that BillingPaymentContent composes, with the composer passed by hand. */
object BillingPaymentScreen {
    /** The screen's heading; once it is scrolled away, the top bar shows the title instead. */
    @JvmField
    val header: (Composer, Int) -> Unit = composableBlock {
        Text(
            stringResource(R.string.billing_and_card_info_screen_header),
            Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            style = AppTypography.titleMedium,
        )
    }

    /** The card payment (PaymentScreens.kt's paymentOptionsScreen): [onFailure] gets a refused payment's error. */
    @JvmStatic
    fun PaymentSection(fragment: Fragment, onFailure: (Any?) -> Any?, onSuccess: () -> Any, composer: Composer, changed: Int) =
        callComposable(composer) { paymentOptionsScreen(fragment, { onFailure(it) }, { onSuccess() }) }
}
