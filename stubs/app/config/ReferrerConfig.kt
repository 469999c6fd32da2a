// Stand-in for an install-referrer SDK's settings (not served here), written from app/holder/TaggedHolder.kt's calls.
package app.config

/** The install referrer's settings: [key] is where its result is recorded. */
class ReferrerConfig(@JvmField val key: String)
