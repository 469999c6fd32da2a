package b4

import androidx.compose.ui.text.font.FontStyle

/** Bridge for an obfuscated name: a font style (Compose FontStyle); the code asks only for upright. */
class s_2 {
    val style: FontStyle = FontStyle.Normal
}
