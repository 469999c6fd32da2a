package app.payment

import com.adyen.checkout.sessions.core.CheckoutSession
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment session components are running in, once one is created. */
class SessionStore {
    val session = MutableStateFlow<CheckoutSession?>(null)
}
