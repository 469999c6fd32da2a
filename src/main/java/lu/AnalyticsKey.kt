package lu

/** The parameter keys of the sign-in and sign-up analytics events. */
enum class AnalyticsKey(private val key: String) {
    USER_ID("user_id"),
    NEW_CUSTOMER("new_customer"),
    USER_TYPE("user_type"),
    USER_SEGMENT("user_segment"),
    METHOD("method"),
    LOGGED_IN("logged_in");

    fun key(): String = key
}
