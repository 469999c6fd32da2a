package app.collections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.cart.ui.CardContentLambda
import app.runtime.callComposable

/**
 * Bridge for a renamed name: Compose runtime's rememberComposableLambda over a card's content
 * (app/cart/ui/CardContentLambda.kt, whose composable invoke takes the card's column), kept in the
 * composer's slot under key.
 */
object ComposerHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberKeyedState(key: Int, block: CardContentLambda, composer: Composer): Function3<ColumnScope, Composer, Int, Unit> =
        ComposerHelpersKt.composableLambda(
            key,
            { scope: ColumnScope, content: Composer, _: Int -> callComposable(content) { block(scope) } },
            composer,
        ) as Function3<ColumnScope, Composer, Int, Unit>
}
