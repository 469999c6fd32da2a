package i4

import androidx.compose.ui.text.style.LineBreak

/** Bridge for an obfuscated name: Compose text's line-break strategies; b breaks as for a heading. */
object e_2 {
    val b: LineBreak get() = LineBreak.Heading
}
