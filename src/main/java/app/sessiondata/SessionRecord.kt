package app.sessiondata

/** The profile row of User.db: the signed-in user's id and commerce profile id. */
data class SessionRecord(val uid: String, val commerceId: String)
