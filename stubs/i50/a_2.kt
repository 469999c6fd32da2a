package i50

/** Bridge for an obfuscated name: kotlin.time.Duration. */
typealias a_2 = kotlin.time.Duration
