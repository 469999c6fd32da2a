package account

import login.TextHolder

// The login screen's email step under the names CoroutineLambda case 12 reads: the step's view
// model and state (login.LoginViewModel2, login.State) and the check's results.

typealias EmailEntryViewModel = login.LoginViewModel2

typealias EmailEntryState = login.State

typealias EmailCheckResult = TextHolder

/** An account exists for the email: the password step follows. */
typealias ExistingAccount = login.PasswordText

/** No account has the email: creating one follows. */
typealias NewAccount = login.EmailText

/** The check could not be made: the step stays. */
class EmailCheckFailed private constructor() : TextHolder("") {
    companion object {
        @JvmField
        val INSTANCE = EmailCheckFailed()
    }
}
