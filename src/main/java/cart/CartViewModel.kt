package cart

import androidx.lifecycle.ViewModel
import app.featureflags.FeatureFlags
import com.evdarex.diy.feature.cart.domain.checkout.CartPromo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

data class CartUiState(val cartPromo: CartPromo? = null, val items: List<CartItem> = emptyList())

/** The cart promotion on offer now, as the promotions feed last handed it in; null when there is none. */
class PromotionsService {
    val promo = MutableStateFlow<CartPromo?>(null)

    suspend fun getCartPromo(): CartPromo? = promo.value
}

/** Which backend the app talks to ("qa" or production). */
class Environment(private val name: String) {
    fun isQa(): Boolean = name == "qa"
}

/** The samples cart with the cart promotion, when the flag is on. */
class CartViewModel(
    val featureFlags: FeatureFlags,
    val promotionsService: PromotionsService,
    val environment: Environment,
    private val cart: CartRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(CartUiState())

    suspend fun loadCart() {
        val items = cart.fetchItems()
        uiState.update { it.copy(items = items) }
    }
}
