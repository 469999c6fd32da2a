package billing

import app.checkout2.CheckoutViewModel2
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutState

/** The checkout's view model under the name its contact form gives it. */
typealias BillingViewModel = CheckoutViewModel2

/** The checkout's state under the name its contact form gives it. */
typealias ContactInfoFormState = ConsolidatedCheckoutState
