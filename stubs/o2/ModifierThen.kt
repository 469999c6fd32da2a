package o2

import androidx.compose.ui.Modifier

/** Bridge for an obfuscated name: Modifier.then (e), this modifier followed by [other]. */
fun Modifier.e(other: Modifier): Modifier = then(other)
