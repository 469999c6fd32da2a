// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): Compose's MeasurePolicy.
package app.functions

typealias p0_2 = androidx.compose.ui.layout.MeasurePolicy
