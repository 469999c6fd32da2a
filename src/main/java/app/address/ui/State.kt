package app.address.ui

import app.checkout.util.AppHelpers

data class State(
    val inputData: CheckoutShippingInputData,
    val screenState: ScreenState,
) {
    /**
     * Formatted only for valid input; any invalid field yields an empty summary.
     */
    val summary = if (inputData.valid) {
        AppHelpers.formatAddress(inputData.validator)
    } else {
        ""
    }
}
