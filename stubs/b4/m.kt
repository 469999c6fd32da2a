package b4

import androidx.compose.ui.text.font.FontFamily

/** Bridge for an obfuscated name: a font family made of the given fonts (Compose FontFamily). */
class m(fonts: List<y_2>) {
    val family: FontFamily = FontFamily(fonts.map { it.font })
}
