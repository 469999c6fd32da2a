package accounthome

import androidx.lifecycle.ViewModel
import app.nav.deeplink.DeepLinkNavigator
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import resources.ResourceProvider

/**
 * The account screens' shared view model, as the account manager's presentation module registers
 * it with four arguments; no screen of the first commit reads it.
 */
class AccountSharedViewModel(
    val accountStatus: AuthStatusMarker,
    val signOut: AuthStepDispatcher,
    val navigator: DeepLinkNavigator,
    val screenViews: ResourceProvider
) : ViewModel()
