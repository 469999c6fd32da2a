package checks

/** Bridge for a renamed name: Kotlin's require failure (an IllegalArgumentException with the message). */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Kotlin's require failure under the name app/cart/payment/BillingPaymentContent.kt calls it by. */
object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = Preconditions.throwIllegalArgument(message)
}
