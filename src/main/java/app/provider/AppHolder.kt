package app.provider

/** Holds the Firebase app a provider was made for. */
class AppHolder(@JvmField val app: Any?)
