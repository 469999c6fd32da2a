// Stand-in for Adyen Checkout's analytics errors (checkout-core is not served): an internal error
// event for a payment method type.
package checkoutanalytics

enum class ErrorType { API_PUBLIC_KEY }

object ErrorEvents {
    data class Event(val paymentMethodType: String, val type: ErrorType)

    fun create(paymentMethodType: String, type: ErrorType) = Event(paymentMethodType, type)
}
