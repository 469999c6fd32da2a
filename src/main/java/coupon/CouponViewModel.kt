package coupon

import androidx.lifecycle.ViewModel
import checkout.steps.CartRefresher
import checkout.steps.Checkout
import checkout.steps.CheckoutAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import loading.HideLoading
import loading.LoadingIndicator
import repository.result.Failure

enum class CouponStatus {
    INCOMPLETE,
    COMPLETE,
}

data class CouponState(val checkout: Checkout = Checkout(), val status: CouponStatus = CouponStatus.INCOMPLETE, val error: String? = null)

/** The promo code the user types. */
data class PromoCode(val code: String = "")

class PromoCodeInput {
    val state = MutableStateFlow(PromoCode())
}

/** The checkout's coupon step: an empty code passes, a code is applied by refreshing the cart. */
class CouponViewModel(
    val checkoutAnalytics: CheckoutAnalytics,
    val cartRepository: CartRefresher,
) : ViewModel() {
    val couponState = MutableStateFlow(CouponState())
    val loadingIndicator = LoadingIndicator()
    val promoCodeInput = PromoCodeInput()

    /** The step stays where it was and shows why it could not go on. */
    fun handleError(failure: Failure<*>) {
        val message = failure.error?.message
        couponState.value = couponState.value.copy(error = message)
        loadingIndicator.post(HideLoading)
    }
}
