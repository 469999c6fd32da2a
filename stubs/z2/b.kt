// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): Compose's Painter.
package z2

typealias b = androidx.compose.ui.graphics.painter.Painter
