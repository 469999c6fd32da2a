package app.checkout.params

import com.adyen.checkout.components.core.Amount
import java.util.Locale

/**
 * Stand-ins for the payment SDK's component parameters (Adyen, not rebuilt here): the values a
 * session overrides, the analytics parameters and the common parameters its components read.
 */
class CheckoutOverrides(val shopperLocale: Locale?, val environment: String?, val clientKey: String?, val amount: Amount?)

class AnalyticsParams(val analytics: Boolean?, val clientKey: String)

class ComponentParams(
    val shopperLocale: Locale?,
    val environment: String,
    val clientKey: String,
    val analyticsParams: AnalyticsParams,
    val amount: Amount?,
)

class ResolvedParams(val commonParams: ComponentParams, val overrides: CheckoutOverrides?)
