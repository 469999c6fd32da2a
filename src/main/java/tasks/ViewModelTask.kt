package tasks

import app.completeprofile.CompleteProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import login.PasswordViewModel
import login.ResetPasswordCoroutine
import sync.SyncViewModel
import synctasks.SyncTask

/**
 * A view model's coroutine body chosen by [kind], launched as a (scope, continuation) function: 2
 * keeps the complete-profile step's social provider ([argument]), 10 sends the password step's reset
 * link, 29 syncs the saved colours (one sync at a time).
 */
class ViewModelTask(
    private val viewModel: Any,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    internal suspend fun run(scope: CoroutineScope) {
        when (kind) {
            2 -> (viewModel as CompleteProfileViewModel).applyProvider(argument as String)
            10 -> ResetPasswordCoroutine(viewModel as PasswordViewModel).invoke(scope)
            29 -> (viewModel as SyncViewModel).let { it.requestRunner.execute(SyncTask(it, null, 2)) }
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend (CoroutineScope) -> Unit = { run(it) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Any?, Any?) -> Any?).invoke(scope, continuation)
    }
}

/** The form ActionReference launches, (view model, completion, kind), as a coroutine block. */
fun ViewModelTask(viewModel: Any, completion: Continuation<*>?, kind: Int): suspend (CoroutineScope) -> Unit =
    { ViewModelTask(viewModel, null, completion, kind).run(it) }
