package unnamed

import androidx.compose.runtime.Composer

/**
 * Bridge for a renamed name: sets a node's composite key hash as Compose's Updater.set does, with
 * the composer passed by hand (app/colordetail/ScreenLambda.kt).
 */
object KeyHashes {
    @JvmStatic
    fun <T> update(hash: Int, composer: Composer, value: Int, setter: (T, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}

/** The same, under the name adapters/ComposeLambdaDispatcher.kt calls it by. */
typealias CompositeKeyHashes = KeyHashes

/** The same, under the name app/cart/payment/BillingPaymentContent.kt calls it by. */
object KeyUpdates {
    @JvmStatic
    fun <T> apply(hash: Int, composer: Composer, value: Int, setter: (T, Int) -> Unit) = KeyHashes.update(hash, composer, value, setter)
}
