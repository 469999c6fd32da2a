package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Bridge for a renamed name: Compose runtime's composableLambdaInstance, the composable lambda a
 * fragment hands ComposeView.setContent, made from its compiled (Composer, Int) block under [key].
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ComposableContent(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
