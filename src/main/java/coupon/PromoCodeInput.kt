package coupon

import kotlinx.coroutines.flow.MutableStateFlow

/** The promo code the user types. */
data class PromoCode(val code: String = "")

class PromoCodeInput {
    val state = MutableStateFlow(PromoCode())
}
