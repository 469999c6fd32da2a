package c2

/** Bridge for an obfuscated name: Compose's snapshot MutableState. */
typealias b1_2<T> = androidx.compose.runtime.MutableState<T>
