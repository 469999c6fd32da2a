/*
 * Holds promo state and, in loadPromos, syncs the current cart items with each value the promo
 * loader emits.
 */
package app.cart.ui

import androidx.lifecycle.ViewModel
import app.build.BuildTypeChecker
import app.cart.serialization.PromoCartRepository
import app.util.SessionRequestRunner
import app.featureflags.PromoPricing
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class PromoViewModel(
    private val loadPromoUseCase: SessionRequestRunner,
    private val promoCartRepository: PromoCartRepository,
    val promoAnalytics: BuildTypeChecker,
    val promoPricing: PromoPricing,
) : ViewModel() {
    val promoState = MutableStateFlow(State(null, emptyList()))

    suspend fun loadPromos() {
        // Suspends until the loader's flow completes; cartItems is read afresh on each value, and
        // this method does not update promoState.
        loadPromoUseCase().collect {
            promoCartRepository.sync(promoState.value.cartItems, it)
        }
    }
}
