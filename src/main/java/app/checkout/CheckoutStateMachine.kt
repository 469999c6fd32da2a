package app.checkout

/** A step of the cart's way into checkout (CheckoutStateMachine). */
sealed interface CheckoutNavigation

/** The cart has started its navigation to checkout. */
object NavigationStarted : CheckoutNavigation

/** The navigation to checkout has been handed to the host. */
object NavigationFinished : CheckoutNavigation

/** Where the cart's navigation to checkout stands: the last step dispatched. */
class CheckoutStateMachine {
    var state: CheckoutNavigation = NavigationFinished
        private set

    fun dispatch(event: CheckoutNavigation) {
        state = event
    }
}
