package k2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.runtime.callComposable

/** Bridge for an obfuscated name: Compose's rememberComposableLambda (d), a composable block kept under its key. */
object h_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit =
        callComposable(composer) { rememberComposableLambda(key, true, block) } as (Composer, Int) -> Unit
}
