package app.checkout

import com.adyen.checkout.components.core.Amount
import java.util.Locale

/**
 * Stand-in for the payment SDK's checkout configuration (Adyen, not rebuilt here): the settings
 * its components start from.
 */
class CheckoutSettings(
    val clientKey: String,
    val shopperLocale: Locale?,
    val environment: String,
    val analytics: Boolean?,
    val amount: Amount?,
)
