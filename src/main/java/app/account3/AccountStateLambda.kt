package app.account3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The account tab's view model's coroutine bodies, chosen by [kind]: 1 reads the sign-in state again. */
class AccountStateLambda(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.reload()
        }
    }
}
