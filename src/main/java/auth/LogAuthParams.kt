/*
 * Holds the parameters of a login or sign-up event and flattens them into a map keyed by
 * AnalyticsKey names. User type, segment and logged-in state take fixed defaults unless they are
 * passed.
 */
package auth

import lu.AnalyticsEvent
import lu.AnalyticsKey

data class LogAuthParams(
    val userId: String,
    val newCustomer: String,
    val method: String,
    val userType: String = "homeowner",
    val userSegment: String = "diy",
    val loggedIn: String = "yes"
) : AnalyticsEvent {
    override fun toMap() = mapOf(
        AnalyticsKey.USER_ID.key() to userId,
        AnalyticsKey.NEW_CUSTOMER.key() to newCustomer,
        AnalyticsKey.USER_TYPE.key() to userType,
        AnalyticsKey.USER_SEGMENT.key() to userSegment,
        AnalyticsKey.METHOD.key() to method,
        AnalyticsKey.LOGGED_IN.key() to loggedIn
    )
}
