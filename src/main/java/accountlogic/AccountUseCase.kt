package accountlogic

import com.evdarex.diy.service.authentication.domain.AuthStatusMarker

/**
 * The account manager's use case for the signed-in user's account: their status and details, as
 * the sign-in service's user fetch (the AuthStatusMarker the authentication module provides) gives them.
 */
class AccountUseCase(userStatus: AuthStatusMarker) : AuthStatusMarker by userStatus
