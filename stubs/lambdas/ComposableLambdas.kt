// Bridge for a renamed name: Compose's rememberComposableLambda with the composer passed by hand
// (app.collections' composableLambda), as app/cart/payment/BillingPaymentContent.kt calls it.
package lambdas

import androidx.compose.runtime.Composer
import app.collections.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = app.collections.composableLambda(key, block, composer)
}

/** The same rememberComposableLambda under its renamed top-level name (app/collection/group/GroupItemContent.kt). */
fun rememberKeyedState(key: Int, block: Any, composer: Composer): ComposableLambda = app.collections.composableLambda(key, block, composer)
