package app.coroutines

import kotlin.jvm.internal.Lambda

class StateValueLambda(val state: c2.u2_2, val kind: Int) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      // Kinds 0 and 1 are true only for values strictly above zero.
      0 -> (state.value as Number).toFloat() > 0.0f
      1 -> (state.value as Number).toFloat() > 0.0f
      2 -> state.value as u2.c_2
      else -> {
        // The shared key is read; its value is not used
        w1.y_2.a
        state.value as u2.c_2
      }
    }
  }
}
