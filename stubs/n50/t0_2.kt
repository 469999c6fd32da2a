package n50

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** Bridge for an obfuscated name: kotlinx.coroutines' StateFlow, as the Java callers name it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface t0_2<T> : StateFlow<T>, i_2<T> {
    companion object {
        fun <T> of(flow: StateFlow<T>): t0_2<T> = object : t0_2<T>, StateFlow<T> by flow {}
    }
}
