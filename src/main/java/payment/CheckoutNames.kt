package payment

import app.checkout2.CheckoutViewModel2
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutState

/** The consolidated checkout's view model under the names its sections give it. */
typealias OrderSummaryViewModel = CheckoutViewModel2
typealias PaymentViewModel = CheckoutViewModel2
typealias ShippingViewModel = CheckoutViewModel2

/** The checkout's state under the name its shipping section gives it. */
typealias ShippingState = ConsolidatedCheckoutState
