// Bridge for an obfuscated name (com/bumptech/glide/d_2.kt's w): Compose's ToggleableState.
package w3

typealias a_2 = androidx.compose.ui.state.ToggleableState
