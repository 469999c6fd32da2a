// Stand-in for the Adyen checkout SDK's component configuration (renamed; the SDK is not served here), as
// app/checkout/util/AppHelpers.kt's createCheckoutComponent reads it: a() the shopper's locale, c() the
// environment (v0 its base URL), b() the client key, d() the analytics parameters (a their level),
// f() whether the payment is made server to server, e() the amount.
package xa

import com.adyen.checkout.components.core.Amount
import java.util.Locale

class Environment(@JvmField val v0: String)

class AnalyticsParams(@JvmField val a: String)

class g_2(
    private val shopperLocale: Locale,
    private val environment: Environment,
    private val clientKey: String,
    private val analyticsParams: AnalyticsParams,
    private val isPaymentS2S: Boolean,
    private val amount: Amount?,
) {
    fun a(): Locale = shopperLocale
    fun c(): Environment = environment
    fun b(): String = clientKey
    fun d(): AnalyticsParams = analyticsParams
    fun f(): Boolean = isPaymentS2S
    fun e(): Amount? = amount
}
