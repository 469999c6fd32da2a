package n50

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** Bridge for an obfuscated name: kotlinx.coroutines' StateFlowKt; c(value) is MutableStateFlow(value). */
object n_2 {
    @JvmStatic
    fun <T> c(value: T): j1_2<T> = j1_2(MutableStateFlow(value))

    /** stateIn(scope, started, initial): a StateFlow of the flow's latest value, shared in scope. */
    @JvmStatic
    fun <T> v(flow: i_2<T>, scope: CoroutineScope, started: SharingStarted, initial: T): t0_2<T> =
        t0_2.of(flow.stateIn(scope, started, initial))

    /** distinctUntilChanged: the flow without repeats of the value just emitted. */
    @JvmStatic
    fun <T> k(flow: Flow<T>): i_2<T> = object : i_2<T>, Flow<T> by flow.distinctUntilChanged() {}

    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with Kotlin's default-argument
     * mask: bit 0 leaves replay at 0, bit 1 extraBufferCapacity at 0, bit 2 onBufferOverflow at SUSPEND.
     */
    @JvmStatic
    fun <T> b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): y0_2<T> =
        y0_2(
            MutableSharedFlow(
                if (defaults and 1 != 0) 0 else replay,
                if (defaults and 2 != 0) 0 else extraBufferCapacity,
                if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
            )
        )

    /** merge: the values of both flows, each as it comes. */
    @JvmStatic
    fun <T> s(first: Flow<T>, second: Flow<T>): i_2<T> = object : i_2<T>, Flow<T> by merge(first, second) {}
}
