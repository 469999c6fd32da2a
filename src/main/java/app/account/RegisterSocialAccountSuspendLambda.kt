/*
 * Runs one step of social account registration as a suspend function, with the step chosen by the
 * integer mode given at construction. Modes 0 and 1 call session() and then go toward the login
 * entry screen, either by popping its graph or by navigating to it. Mode 2 fetches the user status
 * and branches to login handling, profile completion or submission. Any other mode updates account
 * info with the state's regToken; on success it launches a new mode-2 instance, and on failure it
 * publishes an error dialog. Modes 2 and up need the view model's passwordFields to hold a
 * RegisterSocialAccountState.
 */
package app.account

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.auth.SignInMode
import app.ui.util3.Idle
import app.ui.util3.Initial
import app.util7.createPagerOptions
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.register.RegisterFlowAction
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import com.evdarex.diy.service.authentication.domain.ExpiredSessionError
import com.evdarex.diy.service.authentication.domain.GigyaRegistrationRepository
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.UserProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success
import timber.log.Timber

// Coroutine steps of the social account registration flow, selected by [mode].
internal class RegisterSocialAccountSuspendLambda(
	private val mode: Int,
	private val viewModel: RegisterViewModel
) : suspend (CoroutineScope) -> Unit {
	/** The form ActionReference launches: (view model, completion, mode). */
	constructor(viewModel: RegisterViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(mode, viewModel)

	override suspend fun invoke(scope: CoroutineScope) = execute()

	suspend fun execute() {
		when (mode) {
			0 -> {
				viewModel.session()
				viewModel.navigator.popBackStackIds(listOf(R.id.loginEntryNavGraph))
			}
			1 -> {
				viewModel.session()
				val bundle = bundleOf()
				val navOptions = createPagerOptions(R.id.loginEntryFragment)
				viewModel.navigator.navController?.navigate(R.id.toLoginEntry, bundle, navOptions)
			}
			2 -> {
				Timber.tag("FetchingUserDetails")
				Timber.d("RegisterSocialAccountViewModel.nextStep")
				val invoke = (viewModel.accountStore as UserProfileRepository).getUserStatus()
				when (invoke) {
					is InvalidSessionError2 -> {
						// The cast assumes passwordFields currently holds a
						// RegisterSocialAccountState; any other state type throws
						// ClassCastException here.
						val authProvider = (viewModel.passwordFields.value as RegisterSocialAccountState).socialProvider
						viewModel.navigationRouter.handleLoginResult(invoke.payload, SignInMode.REGISTRATION, authProvider)
						viewModel.navigator.popBackStackIds(listOf(R.id.loginEntryNavGraph))
					}
					is ExpiredSessionError -> {
						val navOptions = createPagerOptions(R.id.loginEntryNavGraph)
						viewModel.navigator.navController?.navigate(
							R.id.toCompleteProfile,
							Bundle().apply { putString("socialProvider", (viewModel.passwordFields.value as RegisterSocialAccountState).socialProvider) },
							navOptions
						)
					}
					else -> {
						viewModel.onSubmitClicked()
					}
				}
			}
			else -> {
				// The validator stays Idle while updateAccountInfo runs and is set back to Initial
				// after either result is handled.
				viewModel.validator.setState(Idle)
				val result = (viewModel.registerUseCase as GigyaRegistrationRepository).updateAccountInfo((viewModel.passwordFields.value as RegisterSocialAccountState).regToken)
				when (result) {
					is Success -> {
						// The follow-up mode-2 step runs in its own coroutine, so this step resets
						// the validator without waiting for it.
						viewModel.viewModelScope.launch {
							RegisterSocialAccountSuspendLambda(2, viewModel).execute()
						}
					}
					is Failure -> {
						val errorDialog = com.bumptech.glide.c_2.t(result.throwable)
						viewModel.passwordErrors.update {
							// When pressed, the dialog's positive action runs RegisterFlowAction
							// with mode 5; a null dialog sets passwordErrors to null.
							errorDialog?.copy(posAction = { RegisterFlowAction(viewModel, 5).invoke() })
						}
					}
				}
				viewModel.validator.setState(Initial)
			}
		}
	}
}
