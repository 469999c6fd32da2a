package app.featureflags

import com.evdarex.diy.feature.cart.domain.checkout.CartPromo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cart promotion that PromoViewModel offers (StartupCoroutine case 6): the promotion on offer
 * now, as the promotions feed last handed it in (null when there is none), shown only while the
 * cart_promo flag is on.
 */
class PromoPricing(private val featureFlags: FeatureFlags) {
    val promo = MutableStateFlow<CartPromo?>(null)

    fun isCartPromoEnabled(): Boolean = featureFlags.isCartPromoEnabled()

    suspend fun getCartPromo(): CartPromo? = promo.value
}
