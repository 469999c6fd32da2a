package app.datastore

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.evdarex.diy.R
import androidx.compose.runtime.MutableState
import app.colordetail.ColorDetailViewModel
import app.colordetail.ColorToolViewModel
import app.colors.ColorDetailsPageModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import login.EmailText
import login.EmptyText
import login.LoginViewModel2
import login.PasswordText
import login.TextHolder

/**
 * What a view model does with each value of a flow it collects in its scope; [kind] selects the
 * view model and the flow (the continuation is the collector's own, null when it starts). Launched
 * as a block, kind 6 runs the colour tool's photo action with its [captured] callback.
 */
class ResumableTask(
    @JvmField val owner: Any?,
    @JvmField val captured: Any?,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : FlowCollector<Any?>, suspend (CoroutineScope) -> Unit {

    constructor(owner: Any?, continuation: Continuation<*>?, kind: Int) : this(owner, null, continuation, kind)

    /**
     * Kind 6: the colour tool's view model keeps no photo of its own to remove, so the action goes
     * straight on to [captured] (the photo menu's next step).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner as ColorToolViewModel
        (captured as () -> Unit).invoke()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The colour page's details, each time they change: their name is the page's title
            // text (the view model's second query state).
            5 -> {
                val viewModel = owner as ColorDetailViewModel
                (viewModel.queryState2 as MutableState<String>).value = (value as ColorDetailsPageModel).name
            }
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
