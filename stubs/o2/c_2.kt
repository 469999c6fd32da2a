package o2

import androidx.compose.ui.Alignment

/** Bridge for an obfuscated name: Compose UI's Alignment; G0 is the horizontal start alignment. */
object c_2 {
    @JvmField
    val G0: Alignment.Horizontal = Alignment.Start
}
