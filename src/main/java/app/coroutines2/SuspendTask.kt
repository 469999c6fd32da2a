package app.coroutines2

import account.security.ChangeEmailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that first-commit callbacks launch by [kind] (named by ChangeEmailAction,
 * AccountSettingsAction and DispatchFunction2, declared by no file); [completion] is unused.
 * 14: the change-email screen's resume: the email change (ChangeEmailViewModel.changeEmail).
 */
class SuspendTask(private val receiver: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            14 -> ChangeEmailViewModel.changeEmail(receiver as ChangeEmailViewModel, null)
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }
}
