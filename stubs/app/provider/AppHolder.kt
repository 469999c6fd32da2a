// Stand-in for Firebase's component provider holding its app, written from app/holder/TaggedHolder.kt's calls.
package app.provider

/** Holds the Firebase app a provider was made for. */
class AppHolder(@JvmField val app: Any?)
