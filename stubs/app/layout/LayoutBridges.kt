package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Bridges for renamed Compose layout names the hand-expanded dispatchers call
 * (app/colordetail/ScreenLambda.kt): Arrangements (Arrangement.Top, spacedBy in dp), a Column's
 * measure policy and a Spacer, called with the composer passed by hand.
 */
object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    LayoutCalls.columnPolicy(arrangement, alignment, composer, changed)

fun spacer(composer: Composer, modifier: Modifier) = LayoutCalls.spacer(modifier, composer)

/** A modifier element of Compose's layout (com/bumptech/glide/f_2.kt's FillElement), as a Modifier. */
typealias FillElement = Modifier

/** Modifier.weight(weight, fill) of a Row or Column, the layout element Compose builds for it. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutCalls.weight(weight, fill)
