package checkout.steps

import app.checkout2.CheckoutStyleDefaults
import app.events.EventRegistry
import cart.CartItem
import cart.CartRepository
import kotlin.coroutines.cancellation.CancellationException
import org.koin.java.KoinJavaComponent
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

/** What the checkout has gathered so far: the coupon entered and the shipping method chosen. */
data class Checkout(val coupon: String = "", val shippingMethod: String = "")

/** The analytics events of the checkout's steps. */
class CheckoutAnalytics {
    fun trackCouponStep(coupon: String) {
        EventRegistry.eventBus.tag("Analytics").log("checkout_step coupon=$coupon")
    }

    fun trackShippingStep(shippingMethod: String, isExpress: Boolean) {
        EventRegistry.eventBus.tag("Analytics").log("checkout_step shipping=$shippingMethod express=$isExpress")
    }
}

/** Reads the cart afresh before a checkout step goes on; a failed read is the step's Failure. */
class CartRefresher(private val cart: CartRepository) {
    suspend fun refreshCart(): Outcome<List<CartItem>> =
        try {
            Success(cart.fetchItems())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e)
        }
}

/** The contact step's cart (its cartRepository): the app's cart repository, read afresh. */
suspend fun CheckoutStyleDefaults.refreshCart(): Outcome<List<CartItem>> =
    CartRefresher(KoinJavaComponent.get(CartRepository::class.java)).refreshCart()
