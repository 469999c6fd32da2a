package app.paymentui

import androidx.compose.runtime.Composer
import app.cart.payment.cardPaymentOptions
import app.cart.payment.googlePayButton
import app.runtime.callComposable

/**
 * The payment method options (app/cart/payment/PaymentScreens.kt) in the form
 * app/colordetail/ScreenLambda.kt calls them (case 23), with the composer passed by hand.
 */
fun googlePayOption(changed: Int, composer: Composer, onClick: () -> Unit, selected: Boolean) =
    callComposable(composer) { googlePayButton(selected, onClick) }

fun cardOption(changed: Int, composer: Composer, onClick: () -> Unit, selected: Boolean) =
    callComposable(composer) { cardPaymentOptions(selected, onClick) }
