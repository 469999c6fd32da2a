// Bridge for an obfuscated name: graphics.ColorPalette is Compose's Color.
package graphics

typealias ColorPalette = androidx.compose.ui.graphics.Color
