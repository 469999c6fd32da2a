package app.coroutines3

/** Bridge for an obfuscated name: Composer.Empty, the value of a slot not yet remembered (c2.k_2). */
typealias k_2 = c2.k_2
