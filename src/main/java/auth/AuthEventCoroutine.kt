/*
 * Logs a login or sign-up event, sets the commerce ID as the analytics user ID, then sends that ID
 * with the account number to identifyUser.
 */
package auth

class AuthEventCoroutine(
    private val service: AuthManager,
    private val method: String,
    private val mode: Int
) {
    suspend operator fun invoke() =
        with(service) {
            // This suspends and polls until the session yields a non-empty account ID, and only
            // after that is the profile flow collected.
            val accountNo = awaitUserId()
            val profile = collectProfile()
            // Mode 0 reports a login, any other mode a sign-up.
            val isLogin = (mode == 0)
            analytics.logEvent(
                if (isLogin) "login" else "sign_up",
                LogAuthParams(
                    userId = profile,
                    newCustomer = if (isLogin) "no" else "yes",
                    method = method
                ).toMap()
            )
            analytics.firebaseAnalytics.setUserId(profile)
            service.identifyUser(profile, accountNo)
        }

}
