package app.animation

object Strings {
    /** Folds a flag into a running hash: (hash + the flag's hash) times multiplier, as data classes' hashCode does. */
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** Folds an int into a running hash: (hash + value) times multiplier, as data classes' hashCode does. */
    @JvmStatic
    fun hashInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Ends a data-class style toString: the last value, then the tail. */
    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Int, tail: String): String = builder.append(value).append(tail).toString()

    /** [prefix] followed by [value], as compiled string templates join them. */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    /** stringResource(id) with the composer passed by hand (app/cart/payment/BillingPaymentContent.kt). */
    @JvmStatic
    fun resolve(id: Int, composer: androidx.compose.runtime.Composer): String = app.common.Common.stringResource(id, composer)
}
