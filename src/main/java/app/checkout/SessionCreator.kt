package app.checkout

import app.payment.SessionStore
import app.payment.model.OrderFormSource
import com.adyen.checkout.sessions.core.CheckoutSession

/** Makes the payment components' session from the session the payment service opened for the order. */
class SessionCreator(
    private val store: OrderFormSource,
    private val sessionStore: SessionStore,
) {
    /** The session, null while the payment service has opened none. */
    fun createSession(): CheckoutSession? {
        val details = store.publicFlow.value
        if (details.sessionId.isEmpty()) return null
        return CheckoutSession(details.sessionId, details.sessionData).also { sessionStore.session.value = it }
    }
}
