package app.contacts

/** The contact's id as last resolved ([value]), and when it was resolved ([resolvedAt], epoch millis). */
class ContactStatus(val value: String, val resolvedAt: Long)
