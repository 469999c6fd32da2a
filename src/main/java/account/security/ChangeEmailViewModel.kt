package account.security

import androidx.lifecycle.ViewModel
import com.evdarex.diy.service.authentication.domain.AuthEvent2

/**
 * The change-email screen's view model, handed the email change service (the account manager's
 * presentation module registers it so); its screen, ChangeEmailFragment, is not in the build yet.
 */
class ChangeEmailViewModel(val emailChange: AuthEvent2) : ViewModel()
