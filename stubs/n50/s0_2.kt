package n50

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

/** Bridge for an obfuscated name: kotlinx.coroutines' read-only SharedFlow view (asSharedFlow) of a shared flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class s0_2<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow, i_2<T> {
    /** The flow this view shows (CoroutineLambda case 8 emits into it). */
    val upstream: SharedFlow<T> = flow
}
