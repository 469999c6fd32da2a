package font

import androidx.compose.ui.text.font.FontWeight

/** Bridge for a renamed name: the font weight of an emphasised title (FontWeight.SemiBold). */
object Weight {
    @JvmField
    val EMPHASIZED: FontWeight = FontWeight.SemiBold
}
