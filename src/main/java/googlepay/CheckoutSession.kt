package googlepay

import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.sessions.core.SessionComponentCallback
import com.adyen.checkout.sessions.core.CheckoutSession as AdyenCheckoutSession

/** What the Google Pay button is built from: the payment session, the method, its settings. */
data class CheckoutSession(
    val checkoutSession: AdyenCheckoutSession,
    val paymentMethod: PaymentMethod,
    val configuration: GooglePayConfiguration,
    val componentCallback: SessionComponentCallback<GooglePayComponentState>,
    val tag: String?,
)
