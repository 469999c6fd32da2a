package o2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.materializeModifier

/**
 * Bridges for obfuscated names (com/bumptech/glide/f_2.kt), Compose UI: o_2.b the empty Modifier,
 * c_2 the alignments (G0 the horizontal start), h_2 a horizontal alignment, a_2.c materializeModifier and a_2.a a modifier
 * followed by another one (j1.y1_2's insets padding).
 */
object o_2 {
    @JvmField val b: Modifier = Modifier
}

typealias h_2 = Alignment.Horizontal

object c_2 {
    @JvmField val u0: Alignment = Alignment.TopStart
    @JvmField val y0: Alignment = Alignment.Center
    @JvmField val D0: Alignment.Vertical = Alignment.Top
    @JvmField val H0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val E0: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val G0: Alignment.Horizontal = Alignment.Start
}

object a_2 {
    @JvmStatic fun a(modifier: Modifier, other: j1.y1_2): Modifier = modifier.then(other.modifier)

    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = materializeModifier(composer, modifier)
}
