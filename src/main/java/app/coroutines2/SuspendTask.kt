package app.coroutines2

import account.security.ChangeEmailViewModel
import app.color.data.DocumentViewModelDeps
import app.color2.DialogData
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import login.AccountViewModel
import login.EmailState
import repository.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that first-commit callbacks launch by [kind] (named by ChangeEmailAction,
 * AccountSettingsAction and DispatchFunction2, declared by no file); [completion] is unused.
 * 7: login & security's start (AccountSettingsAction kind 0): the signed-in user's email into the
 * screen's state; a failed read shows the error dialog, whose button clears it.
 * 14: the change-email screen's resume: the email change (ChangeEmailViewModel.changeEmail).
 * 27: the colour data's refresh (SuspendCaseLambda kind 0): the catalogue's texts in every locale.
 */
class SuspendTask(private val receiver: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val viewModel = receiver as AccountViewModel
                when (val result = viewModel.authService()) {
                    is Success -> viewModel.uiState.value = EmailState((result.value as AuthenticatedUser).email)
                    else -> viewModel.errorState.value = DialogData(
                        R.string.unexpected_error_on_our_end, R.string.profile_info_error_subtitle, R.string.ok, null,
                        posAction = { viewModel.errorState.value = null },
                    )
                }
            }
            14 -> ChangeEmailViewModel.changeEmail(receiver as ChangeEmailViewModel, null)
            27 -> (receiver as DocumentViewModelDeps).resolve()
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }
}
