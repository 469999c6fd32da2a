package app.config

/** The install referrer's settings: [key] is where its result is recorded. */
class ReferrerConfig(@JvmField val key: String)
