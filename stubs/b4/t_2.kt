package b4

import androidx.compose.ui.text.font.FontWeight

/** Bridge for an obfuscated name: a font weight (Compose FontWeight) and the weights the code names. */
class t_2(val weight: FontWeight) {
    companion object {
        @JvmField val y0 = t_2(FontWeight.Light)
        @JvmField val z0 = t_2(FontWeight.Normal)
        @JvmField val A0 = t_2(FontWeight.Medium)
        @JvmField val B0 = t_2(FontWeight.SemiBold)
        @JvmField val C0 = t_2(FontWeight.Bold)
        @JvmField val D0 = t_2(FontWeight.ExtraBold)
    }
}
