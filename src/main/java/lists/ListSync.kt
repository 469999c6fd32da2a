package lists

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands each new list on to whoever collects its events (CoroutineLambda case 14). */
class ListSync {
    @JvmField
    val events = MutableSharedFlow<Any?>()
}
