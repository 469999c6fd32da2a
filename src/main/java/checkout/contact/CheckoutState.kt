package checkout.contact

import checkout.steps.Checkout

data class CheckoutState(
    val inputData: CheckoutContactInputData,
    val screenState: LoadState = LoadState.LOADING
) {
    /** What the checkout has gathered so far; the coupon step logs its coupon. */
    val checkout: Checkout = Checkout()

    /**
     * Printed label reads State, not the class name.
     */
    override fun toString(): String = "State(inputData=$inputData, screenState=$screenState)"
}
