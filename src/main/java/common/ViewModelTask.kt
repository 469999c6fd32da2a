package common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import shipping.ShippingViewModel

/** Follow-up work a view model launches in its scope; kind 16 completes the shipping step. */
class ViewModelTask(private val viewModel: Any, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (viewModel as ShippingViewModel).completeStep()
        }
    }
}
