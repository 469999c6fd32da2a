package app.composable

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: rememberComposableLambda(key, block) with the composer passed by hand. */
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit = k2.h_2.d(key, block, composer)
}
