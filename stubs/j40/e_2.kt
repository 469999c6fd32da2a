package j40

/** Bridge for an obfuscated name: kotlin's Function, the type every lambda has (as a captured callback). */
typealias e_2 = kotlin.Function<*>
