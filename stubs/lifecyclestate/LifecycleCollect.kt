package lifecyclestate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.runtime.callComposable
import kotlinx.coroutines.flow.StateFlow

/**
 * Bridge for a renamed name: lifecycle-runtime-compose's collectAsStateWithLifecycle, with the
 * composer passed by hand (adapters/ComposeLambdaDispatcher.kt): the flow's latest value, collected
 * while the screen is at least started.
 */
object LifecycleCollect {
    @JvmStatic
    fun <T> collect(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsStateWithLifecycle() }
}
