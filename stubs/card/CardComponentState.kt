// Stand-in for Adyen Checkout's card component state (not served here): whether the card entered is
// complete, and whether the screen's progress should be reset.
package card

import app.currency.ComponentState
import com.adyen.checkout.components.core.PaymentComponentData

class CardComponentState(val isInputValid: Boolean, val resetProgress: Boolean = false) : ComponentState {
    override fun getData(): PaymentComponentData<*> = PaymentComponentData<Any>()

    override fun isAvailable(): Boolean = true

    override fun isEmpty(): Boolean = false

    override fun isValid(): Boolean = isInputValid
}
