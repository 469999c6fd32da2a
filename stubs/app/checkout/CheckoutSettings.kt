// Stand-in for Adyen Checkout's checkout configuration (a payment SDK, not served here): the settings a
// payment component is built from (app/ui/util/ViewUtilsKt.kt's buildPaymentConfig reads them).
package app.checkout

import com.adyen.checkout.components.core.Amount
import java.util.Locale

class CheckoutSettings(
    val environment: String,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    /** The analytics level the component reports at, null for the default. */
    val analytics: String? = null,
)
