package app.datastore

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.evdarex.diy.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import login.EmailText
import login.EmptyText
import login.LoginViewModel2
import login.PasswordText
import login.TextHolder

/**
 * What a view model does with each value of a flow it collects in its scope; [kind] selects the
 * view model and the flow (the continuation is the collector's own, null when it starts).
 */
class ResumableTask(
    @JvmField val owner: Any?,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The sign-in email step's account status: a known email goes on to the password step,
            // a new one to creating the account, each with the email; the status is then spent.
            7 -> {
                val viewModel = owner as LoginViewModel2
                val destination = when (value as TextHolder) {
                    is PasswordText -> R.id.passwordEntryFragment
                    is EmailText -> R.id.createAccountFragment
                    else -> return
                }
                val email = value.value
                viewModel.accountStatusMapper.dispatchResult(object : NavDirections {
                    override val actionId = destination
                    override val arguments = bundleOf("email" to email)
                })
                viewModel.state.update { it.copy(accountStatus = EmptyText.EMPTY) }
            }
        }
    }
}
