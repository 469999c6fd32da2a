package b4

import androidx.compose.ui.text.font.Font

/** Bridge for an obfuscated name: a font kept as an app resource (Compose's Font(resId, weight, style)). */
class y_2(resId: Int, weight: t_2, style: s_2) {
    val font = Font(resId, weight.weight, style.style)
}
