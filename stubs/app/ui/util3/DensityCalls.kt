// Bridge for a renamed library call: density.roundToPx(dp) is Compose's Dp.roundToPx() in the density's scope
// (app/ui/util3/LayerOffsetLambda.kt).
package app.ui.util3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
