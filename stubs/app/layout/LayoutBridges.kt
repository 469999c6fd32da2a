package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.windowInsetsBottomHeight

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

/** The window insets as a composable reads them (WindowInsets.navigationBars), with the composer passed by hand. */
object Insets {
    @JvmStatic
    fun current(composer: Composer): Current = Current(LayoutCalls.navigationBars(composer))

    class Current(@JvmField val navigationBars: androidx.compose.foundation.layout.WindowInsets)
}

/** The window insets' holders, one per view (WindowInsetsHolder's cache). */
object InsetsHolder {
    @JvmField
    val instances = java.util.WeakHashMap<android.view.View, Any>()
}

/** A height of the insets' bottom (Modifier.windowInsetsBottomHeight). */
fun InsetsHeight(insets: androidx.compose.foundation.layout.WindowInsets): Modifier =
    Modifier.windowInsetsBottomHeight(insets)
