/*
 * Reads the held state lazily; kind picks whether the value is wrapped, invoked, cast or
 * overwritten.
 */
package app.compose.internal

import app.compose.lazy.LazyGridScope
import app.coroutines3.MutableState
import kotlin.jvm.internal.Lambda

public class LazyValueSupplier(
  public val state: MutableState<Any?>?,
  public val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
  public override operator fun invoke(): Any? = when (kind) {
    0 -> NorvaTraStep(state!!.value as Function1<*, *>)
    1 -> LazyGridScope(state!!.value as Function1<*, *>)
    2 -> (state!!.value as () -> Any?)()
    // Only kind 3 tolerates a null state and returns null; every other kind throws on null through
    // !!.
    3 -> if (state != null) state.value as List<*>? else null
    4 -> state!!.value as Boolean
    5 -> state!!.value
    else -> {
      // Writing Unit marks the state as touched.
      state!!.value = Unit
      Unit
    }
  }
}
