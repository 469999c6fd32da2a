package c2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

/** Bridge for an obfuscated name: Compose runtime's MutableIntState; h() reads its value. */
typealias g1_2 = MutableIntState

fun IntState.h(): Int = intValue

/** A scroll state's position as an int state (a ScrollState's a, read with h()). */
val androidx.compose.foundation.ScrollState.a: IntState
    get() = object : IntState {
        override val intValue: Int get() = this@a.value
    }

/** Bridge for an obfuscated name: MutableStateFlow.compareAndSet (k). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.k(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** Bridge for an obfuscated name: Composer.startMovableGroup (U), a group keyed by a value; p(false) ends it. */
fun androidx.compose.runtime.Composer.U(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
