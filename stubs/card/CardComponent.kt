// Stand-in for Adyen Checkout's card component (not served here). Adyen's component takes the card
// and has the payment service authorise it; no payment service can be reached here, so a payment
// submitted through the stand-in is not authorised: it reports the result code "Refused". A test
// may set resultCode (from the test code) to see the rest of the flow.
package card

import callback.ComponentListener
import callback.ComponentResult

class CardComponent(private val listener: ComponentListener) {
    /** Submits the card entered for the session's amount; the listener hears the result. */
    fun submit() {
        listener.setProgressVisible(true)
        listener.onResultCode(ComponentResult(resultCode))
    }

    companion object {
        /** What the stand-in answers a payment: not authorised. */
        @JvmStatic
        var resultCode: String = "Refused"
    }
}
