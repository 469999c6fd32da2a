/*
 * Does one of two jobs, chosen by mode. Mode 0 converts a DpSize to whole pixels using the shared
 * density and writes the result into the shared IntSize state. Any other mode wraps a center
 * provider in a MagnifierElement. That element's size callback is a new mode-0 instance over the
 * same density and state, so size reports from the magnifier end up in that state.
 */
package text.selection

import androidx.compose.foundation.MagnifierElement
import app.coroutines3.MutableState
import overscroll.MagnifierFactory
import overscroll.MagnifierKeys
import unit.Density
import unit.DpSize
import unit.IntSize

class MagnifierLambda(
  private val density: Density,
  private val state: MutableState<IntSize>,
  private val mode: Int
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any {
    when (mode) {
      0 -> {
        val packedValue = (p1 as DpSize).packedValue
        val xDp = DpSize.width(packedValue)
        val yDp = DpSize.height(packedValue)
        val xPx = this.density.roundToPx(xDp)
        val yPx = this.density.roundToPx(yDp)
        // Width in the high 32 bits, height in the low 32 bits
        this.state.value = IntSize((yPx.toLong() and 0xffffffffL) or (xPx.toLong() shl 32))
        return Unit
      }

      else -> {
        val sourceCenter = p1 as Function0<*>
        val magnifierCenter = CenterLambda(0, sourceCenter)
        val sizeChanged = MagnifierLambda(this.density, this.state, 0)
        val positionKey = MagnifierKeys.positionKey
        val factory = MagnifierFactory.instance
        return MagnifierElement(magnifierCenter, sizeChanged, factory)
      }
    }
  }
}
