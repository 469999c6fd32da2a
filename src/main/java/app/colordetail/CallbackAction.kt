package app.colordetail

import app.checkout2.PaymentMethod2

/**
 * A callback bound to its argument (app/colordetail/ScreenLambda.kt): kind 11 clears the search
 * query; 12 and 13 choose Google Pay and the card as the payment method.
 */
class CallbackAction(private val callback: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> callback("")
            12 -> callback(PaymentMethod2.G_PAY)
            13 -> callback(PaymentMethod2.CC)
        }
    }
}
