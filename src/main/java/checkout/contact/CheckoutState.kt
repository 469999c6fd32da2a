package checkout.contact

data class CheckoutState(
    val inputData: CheckoutContactInputData,
    val screenState: LoadState = LoadState.LOADING
) {
    /**
     * Printed label reads State, not the class name.
     */
    override fun toString(): String = "State(inputData=$inputData, screenState=$screenState)"
}
