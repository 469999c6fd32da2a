package account

// The login screen's password step under the names CoroutineLambda case 13 reads: the step's view
// model and form (login.PasswordEntryViewModel, login.PasswordEntryState) and its retry.

typealias SignInViewModel = login.PasswordEntryViewModel

typealias SignInFormState = login.PasswordEntryState

/** The network-error dialog's Try again: the step's submit once more. */
class RetrySignIn(private val viewModel: SignInViewModel, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onNextClicked()
}
