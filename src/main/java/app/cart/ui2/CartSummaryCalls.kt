package app.cart.ui2

import androidx.compose.runtime.Composer
import app.checkout2.CartSummaryState
import app.runtime.callComposable

/**
 * The cart summary (adapters/ComposeLambdaDispatcher.kt case 11) with the composer passed by hand:
 * this package's summaryPanel (the colour chips, peel-and-stick samples, order summary and total).
 */
object CartComposablesKt {
    @JvmStatic
    fun cartSummary(summary: CartSummaryState, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { summaryPanel(summary) }
}
