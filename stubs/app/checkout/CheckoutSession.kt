// Stand-in for Play services' remote call (a call made with the service's binder holder and the result's callback), written from app/holder/TaggedHolder.kt's override.
package app.checkout

/** A call made with two values: the service's binder holder and the callback for its result. */
interface CheckoutSession {
    fun accept(t: Any?, u: Any?)
}
