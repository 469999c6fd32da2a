// Bridge for an obfuscated name: v2.ColorPalette is Compose's Color.
package v2

typealias ColorPalette = androidx.compose.ui.graphics.Color
