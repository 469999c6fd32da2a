package j1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.layout.columnPolicy
import app.layout.spacer

/**
 * Bridges for obfuscated names (com/bumptech/glide/f_2.kt), Compose foundation layout: arrangements
 * (i_2), measure policies of a Row (k1_2), a Column (v_2) and a Box (o_2), a Box and a Spacer drawn
 * with the composer passed by hand, and insets paddings (c_2.m, y1_2).
 */
typealias d_2 = Arrangement.Vertical
typealias m1_2 = MeasurePolicy
typealias x_2 = MeasurePolicy

object i_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
}

object k1_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicies.row(arrangement, alignment, composer, changed)
}

object v_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        columnPolicy(arrangement, alignment, composer, changed)
}

object o_2 {
    /** An empty Box with the modifier. */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = LayoutPolicies.box(modifier, composer, changed)

    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutPolicies.boxPolicy(alignment, propagateMinConstraints)
}

object c_2 {
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

    /** Keeps the content clear of the navigation bar. */
    @JvmStatic fun m(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** Keeps the content clear of the soft keyboard. */
    @JvmStatic fun j(modifier: Modifier): Modifier = modifier.imePadding()
}

/** A composed insets padding (a Function3 lambda of the layout library, case [kind]): the system bars'. */
class y1_2(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") kind: Int) {
    val modifier: Modifier = Modifier.systemBarsPadding()
}
