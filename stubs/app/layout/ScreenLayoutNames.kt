package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Bridges for renamed names (app/colordetail/ScreenLambda2.kt): a Column's measure policy, the top
 * arrangement, and a Spacer, with the composer passed by hand.
 */
object ColumnMeasurePolicy {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        columnPolicy(arrangement, alignment, composer, changed)
}

object AlignmentKt {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}

object PaddingKt {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = app.layout.spacer(composer, modifier)
}

/** Compose foundation's PaddingValues. */
typealias Padding = androidx.compose.foundation.layout.PaddingValues
