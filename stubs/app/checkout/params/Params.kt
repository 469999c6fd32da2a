// Stand-in for Adyen Checkout's component parameters (a payment SDK, not served here): what
// app/ui/util/ViewUtilsKt.kt's buildPaymentConfig resolves from the checkout settings and a session's
// overrides.
package app.checkout.params

import com.adyen.checkout.components.core.Amount
import java.util.Locale

/** The values a session sets in place of the checkout settings' own; null leaves the setting's. */
class CheckoutOverrides(
    val environment: String? = null,
    val clientKey: String? = null,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
)

/** The analytics a component reports: its level and the client key it reports under. */
class AnalyticsParams(val level: String?, val clientKey: String)

/** The parameters every payment component shares. */
class ComponentParams(
    val shopperLocale: Locale?,
    val environment: String,
    val clientKey: String,
    val analyticsParams: AnalyticsParams,
    val amount: Amount?,
)

/** The shared parameters and the session's overrides they were resolved with. */
class ResolvedParams(val commonParams: ComponentParams, val overrides: CheckoutOverrides?)
