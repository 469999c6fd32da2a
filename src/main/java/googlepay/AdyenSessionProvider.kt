package googlepay

import app.checkout.SessionCreator
import com.adyen.checkout.sessions.core.CheckoutSession

/** Gives the Google Pay component its payment session. */
class AdyenSessionProvider(private val creator: SessionCreator) {
    fun session(): CheckoutSession? = creator.createSession()
}
