package checks

/** Bridge for a renamed name: Kotlin's require failure (an IllegalArgumentException with the message). */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** Fresco's Preconditions.checkState: an IllegalStateException when the state is wrong. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

/** Kotlin's require failure under the name app/cart/payment/BillingPaymentContent.kt calls it by. */
object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = Preconditions.throwIllegalArgument(message)
}
