/*
 * Turns a fixed dp value into a horizontal IntOffset in pixels, using the Density passed in as the
 * argument.
 */
package app.color.option

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

public final class OffsetFromFloat(private val raw: Float) : (Any?) -> Any {
  public override operator fun invoke(it: Any?): Any {
    return IntOffset(with(it as Density) { Dp(raw).roundToPx() }, 0)
  }
}
