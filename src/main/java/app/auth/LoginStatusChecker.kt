/*
 * Answers both AccountService login checks behind the auth feature flag; while the flag is off,
 * each returns false without touching any auth source. isLoggedIn suspends on the user-profile
 * status, while isSessionActive reads the Gigya session synchronously.
 */
package app.auth

import app.credentials.AccountService
import app.events.EventRegistry
import app.featureflags.AppStateStore
import app.featureflags.FeatureFlags
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.UserProfileRepository

class LoginStatusChecker(private val authDataSource: GigyaProvider, private val accountUseCase: AuthStatusMarker, private val loginState: AppStateStore) : AccountService {
    /**
     * Logs two markers, then returns true only when the fetched status is an InvalidSessionError2;
     * any other status gives false.
     */
    override suspend fun isLoggedIn(): Boolean { if ((loginState as FeatureFlags).isFeatureAuthEnabled()) { EventRegistry.tag("FetchingUserDetails"); EventRegistry.info("AccountStatus.isAuthenticatedUser"); return (accountUseCase as UserProfileRepository).getUserStatus() is InvalidSessionError2 } else return false }
    override fun isSessionActive(): Boolean = if ((loginState as FeatureFlags).isFeatureAuthEnabled()) authDataSource.getGigya().isLoggedIn else false
}
