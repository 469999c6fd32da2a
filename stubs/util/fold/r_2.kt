// Bridge for util.fold.r_2, a name in no artifact: Compose's Modifier.
package util.fold

typealias r_2 = androidx.compose.ui.Modifier

/** Modifier.then, as the obfuscated code names it (com/bumptech/glide/f_2.kt). */
fun androidx.compose.ui.Modifier.e(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
