package app.collections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda

/**
 * Bridge for a renamed name: Compose's rememberComposableLambda with the composer passed by hand; the
 * composable lambda (the block under its key, restarted on its own) is held in a ComposableLambda.
 */
@Suppress("DEPRECATION")
fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
    val lambda: RuntimeComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
    return ComposableLambda(key, lambda, true)
}
