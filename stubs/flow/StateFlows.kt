package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/** Bridge for an obfuscated name: kotlinx.coroutines' StateFlowKt; mutableStateFlow(value) is MutableStateFlow(value). */
object StateFlows {
    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = Bridge(kotlinx.coroutines.flow.MutableStateFlow(value))

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class Bridge<T>(flow: kotlinx.coroutines.flow.MutableStateFlow<T>) :
        MutableStateFlow<T>, kotlinx.coroutines.flow.MutableStateFlow<T> by flow
}
