package c2

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for a renamed Compose runtime internal: the Recomposer's state as its snapshot observer
 * reads it. b_3 is its lock, t its state, g the objects changed since the last frame, and t() the
 * frame awaiter to resume (none here: the real Recomposer drives its own frames).
 */
class a2_2 {
    @JvmField val b_3 = Any()
    @JvmField val t = MutableStateFlow(Recomposer.State.Idle)
    @JvmField val g = MutableScatterSet<Any?>()

    fun t(): Any? = null
}

/** Bridge for an obfuscated name: Recomposer.State. */
typealias v1_2 = Recomposer.State

/** Bridge for an obfuscated name: MutableScatterSet.add. */
fun <T> MutableScatterSet<T>.a(element: T): Boolean = add(element)

/** Bridge for an obfuscated name: a node that is told when it is released (ComposeNodeLifecycleCallback). */
typealias j_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback

/** Bridge for an obfuscated name: an object told when it is remembered and forgotten (RememberObserver). */
typealias c2_2 = androidx.compose.runtime.RememberObserver

/** Stand-in for a renamed Compose runtime internal: a scope that is released with d(). */
interface u1_2 {
    fun d()
}

/** Bridge for obfuscated names the dispatchers call without an import: j adds to a scatter set, b to a vector, g sends without suspending (trySend). */
fun <T> MutableScatterSet<T>.j(element: T): Boolean = add(element)

fun <T> androidx.compose.runtime.collection.MutableVector<T>.b(element: T): Boolean = add(element)

fun <T> kotlinx.coroutines.channels.SendChannel<T>.g(element: T): Any = trySend(element)
