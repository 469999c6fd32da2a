package C0

/** Bridge for an obfuscated name: Compose's MutableState. */
typealias s0_2 = androidx.compose.runtime.MutableState<Any?>
