package app.collections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Bridge for a renamed name: Compose runtime's composableLambda, a tracked composable lambda kept in
 * the composer's slot under key (adapters/ComposeLambdaDispatcher.kt).
 */
object ComposerHelpersKt {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** The same, under the name the Java screens call (rememberComposableLambda). */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(key, block, composer)
}
