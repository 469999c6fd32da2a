package account.security

import androidx.lifecycle.ViewModel
import com.evdarex.diy.service.authentication.domain.AuthEvent2

/**
 * The view model of the step that verifies a changed email by its code, handed the email change
 * service (the account manager's presentation module registers it so); its screen,
 * VerifyEmailChangeFragment, is not in the build yet.
 */
class VerifyEmailChangeViewModel(val emailChange: AuthEvent2) : ViewModel()
