package app.checkout

/** A call made with two values: the service's binder holder and the callback for its result. */
interface CheckoutSession {
    fun accept(t: Any?, u: Any?)
}
