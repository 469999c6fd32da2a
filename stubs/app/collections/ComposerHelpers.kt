package app.collections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.cart.ui.CardContentLambda
import app.runtime.callComposable

/**
 * Bridge for a renamed name: Compose runtime's rememberComposableLambda over a card's content
 * (app/cart/ui/CardContentLambda.kt, whose composable invoke takes the card's column), as the
 * compiled (column, composer, changed) function a card's content is.
 */
object ComposerHelpers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberKeyedState(key: Int, block: CardContentLambda, composer: Composer): Function3<ColumnScope, Composer, Int, Unit> =
        { scope, content, _ -> callComposable(content) { block(scope) } }
}
