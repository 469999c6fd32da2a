package login

/** The login & security screen's state: the signed-in user's email, empty until it is read. */
data class EmailState(val email: String)
