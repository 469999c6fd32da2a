/*
 * Converts a Facebook access token into a map of its token string and its expiry. Integer division
 * drops the milliseconds, so an expiry of 1500 ms becomes 1. It also returns the SDK's shared
 * `LoginManager`.
 */
package facebooklogin

import com.facebook.AccessToken
import com.facebook.login.LoginManager

object AccessTokenMapper {
    // Expiration is given in seconds
    fun toMap(accessToken: AccessToken): LinkedHashMap<String, Any> = linkedMapOf(
        "token" to accessToken.token,
        "expiration" to accessToken.expires.time / 1000,
    )

    fun loginManager(): LoginManager = LoginManager.getInstance()
}
