package app.address.ui

import app.checkout.util.formatAddress

data class State(
    val inputData: CheckoutShippingInputData,
    val screenState: ScreenState,
) {
    /**
     * Formatted only for valid input; any invalid field yields an empty summary.
     */
    val summary = if (inputData.valid) {
        inputData.validator.formatAddress()
    } else {
        ""
    }
}

/** The shipping step's state under the name the hand-expanded dispatchers give it. */
typealias ShippingState = State
