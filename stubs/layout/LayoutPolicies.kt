package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Bridges for renamed Compose layout names the hand-expanded dispatcher
 * (adapters/ComposeLambdaDispatcher.kt) calls: the default arrangements of a Row and a Column, the
 * measure policies of a Row, a Box and a Column (with the composer passed by hand), and the weight
 * a child takes in a Row (LayoutWeightElement, which Compose keeps internal).
 */
object Arrangements {
    @JvmField
    val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val columnArrangement: Arrangement.Vertical = Arrangement.Top

    /** A Column's default arrangement, from its start (top). */
    @JvmField
    val START: Arrangement.Vertical = Arrangement.Top
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicyCalls.rowPolicy(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutPolicyCalls.boxPolicy(alignment, propagateMinConstraints)
}

object ColumnPolicy {
    @JvmStatic
    fun columnMeasure(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicyCalls.columnPolicy(arrangement, alignment, composer, changed)

    @JvmStatic
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        columnMeasure(arrangement, alignment, composer, changed)
}

/** Modifier.weight(weight, fill) of a Row's child. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutPolicyCalls.weight(weight, fill)

/** A screen's outer modifier kept clear of the system bars, and a Spacer with the composer passed by hand. */
object LayoutModifiers {
    @JvmStatic
    fun wrap(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = app.layout.spacer(composer, modifier)
}
