package app.provider

/** Holds the Firebase app a service is made for. */
class AppHolder(@JvmField val app: Any)
