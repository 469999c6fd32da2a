package googlepay

/** Starts Google Pay for the order: its data, with the callback that hears the payment. */
class GooglePayCheckoutProvider(
    private val dataProvider: GooglePayDataProvider,
    private val callback: GooglePayCallback,
) {
    suspend fun prepare(): GooglePayInitData? = dataProvider.preparePayment(callback)
}
