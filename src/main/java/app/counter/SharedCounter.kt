/*
 * Gives a CounterApi built on one Mutex and a counter holder, with two lock styles: a non-waiting
 * attempt that tells the block whether it got the lock, and a suspending lock around a block.
 * Reads and increments use counter.value directly and never take the mutex.
 */
package app.counter

import app.holder3.CounterHolder
import config.ScopeConfig
import kotlinx.coroutines.sync.Mutex
import ui.pager.ScopeImpl

class SharedCounter(name: String) : CounterApi {
    val mutex = Mutex()

    val counter = CounterHolder(12)

    // Tries to take the lock without waiting; the block is told whether it got it.
    override suspend fun <T> withLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        return try {
            block.invoke(locked)
        } finally {
            // Unlock only if tryLock succeeded, since unlocking a Mutex that is not locked throws.
            if (locked) {
                mutex.unlock()
            }
        }
    }

    override suspend fun getCount(): Int {
        return (counter.value.get())
    }

    override suspend fun incrementCount(): Int {
        return (counter.value.incrementAndGet())
    }

    override suspend fun <T> withLockReceiver(block: suspend () -> T): T {
        // Suspends until the mutex is free; the finally releases it even when the block throws.
        mutex.lock()
        try {

            return block.invoke()
        } finally {
            mutex.unlock()
        }

    }

    override fun getScope(): ScopeImpl {
        return scope
    }

    private val scope = ScopeImpl(ScopeConfig(2, null, 3))


}
