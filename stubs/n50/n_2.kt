package n50

import kotlinx.coroutines.flow.MutableStateFlow

/** Bridge for an obfuscated name: kotlinx.coroutines' StateFlowKt; c(value) is MutableStateFlow(value). */
object n_2 {
    @JvmStatic
    fun <T> c(value: T): j1_2<T> = j1_2(MutableStateFlow(value))
}
