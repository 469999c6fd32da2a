package tasks

import app.completeprofile.CompleteProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's coroutine body chosen by [kind], launched as a (scope, continuation) function: 2
 * keeps the complete-profile step's social provider ([argument]).
 */
class ViewModelTask(
    private val viewModel: Any,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private suspend fun run() {
        when (kind) {
            2 -> (viewModel as CompleteProfileViewModel).applyProvider(argument as String)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend (CoroutineScope) -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Any?, Any?) -> Any?).invoke(scope, continuation)
    }
}
