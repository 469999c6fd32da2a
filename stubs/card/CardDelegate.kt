// Stand-in for Adyen Checkout's card component delegate (the card module is not served): the public
// key it fetches for the session's client key, the stored payment method it was opened with, and the
// pay button's error channel (SuspendTask case 14).
package card

import checkoutanalytics.ErrorEvents
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.exception.ComponentException
import kotlinx.coroutines.channels.Channel

abstract class CardDelegate {
    abstract val publicKeyLocator: PublicKeyLocator
    abstract val componentParams: ComponentParams
    abstract val storedPaymentMethod: PaymentMethod
    abstract val errorReporter: ErrorReporter
    var publicKey: String? = null
    val _payButtonError = Channel<ComponentException>(Channel.BUFFERED)

    abstract fun paymentMethod(): PaymentMethod

    abstract fun handleStoredPaymentMethodSelection(paymentMethod: PaymentMethod)

    fun interface PublicKeyLocator {
        suspend fun fetchKey(clientKey: String): Result<String>
    }

    class ComponentParams(val session: Session)

    class Session(val clientKey: String)

    fun interface ErrorReporter {
        fun sendInternalError(event: ErrorEvents.Event)
    }
}
