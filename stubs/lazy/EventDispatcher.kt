package lazy

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stand-in for Airship's lazy value holder: over a function of no arguments, [value] is computed
 * once on first read; over a suspend function, [dispatch] runs it once under a mutex and hands
 * every later caller the same result.
 */
class EventDispatcher(private val initializer: Any) {
    private val mutex = Mutex()

    @Volatile
    private var loaded = false
    private var result: Any? = null

    val value: Any? by lazy { (initializer as () -> Any?).invoke() }

    @Suppress("UNCHECKED_CAST")
    suspend fun dispatch(): Any? {
        if (loaded) return result
        return mutex.withLock {
            if (!loaded) {
                result = (initializer as suspend () -> Any?).invoke()
                loaded = true
            }
            result
        }
    }
}
