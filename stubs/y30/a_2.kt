package y30

/** Bridge for an obfuscated name: a function with no parameters (kotlin's Function0). */
interface a_2 : () -> Any?
