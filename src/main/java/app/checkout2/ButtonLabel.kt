package app.checkout2

import androidx.annotation.StringRes

/** What the checkout's main button shows: a text, or the Google Pay button. */
sealed class ButtonLabel {
    class Text(@StringRes val labelRes: Int) : ButtonLabel()

    object GooglePay : ButtonLabel()
}

/** The name the checkout state gives the payment method. */
typealias PaymentMethod = PaymentMethod2
