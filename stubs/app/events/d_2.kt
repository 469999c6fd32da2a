package app.events

/** Bridge for an obfuscated name: the same Timber facade as la0.d_2. */
typealias d_2 = la0.d_2
