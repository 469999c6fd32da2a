package startup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import login.EmptyText
import login.LoginViewModel2

/**
 * A view model's start-up work, launched in its scope when it is made; [kind] selects the view
 * model (the continuation is the coroutine's own, null when it starts).
 */
class StartupTask(
    @JvmField val owner: Any?,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The sign-in email step starts with no account status: whatever a step left is spent.
            8 -> (owner as LoginViewModel2).state.update { it.copy(accountStatus = EmptyText.EMPTY) }
        }
    }
}
