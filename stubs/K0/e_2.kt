package K0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** Bridge for an obfuscated name: a composable lambda made from its block (composableLambdaInstance). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun e_2(block: Any, tracked: Boolean, key: Int): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
