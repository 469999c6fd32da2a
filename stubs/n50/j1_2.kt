package n50

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Bridge for an obfuscated name: kotlinx.coroutines' MutableStateFlow. k(expect, update) is
 * compareAndSet; m(expect, update) sets the value outright when expect is null, else compares too.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class j1_2<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow, i_2<T> {
    fun k(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)

    fun m(expect: T?, update: T): Boolean {
        if (expect == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expect, update)
    }

    /** value = update */
    fun l(update: T) {
        flow.value = update
    }
}
