/*
 * Wraps an optional TimeoutScheduler so that a listener task fires after the delegate's timeout,
 * or right away when there is no delegate. schedule stores the listener and a pending flag under
 * the lock, then gives the delegate a kind-0 ScreenFlashTask that calls back into notifyListener.
 * stop and clear cancel through the delegate and reset the flag.
 */
package app.camera.flash

import app.support.TimeoutScheduler
import logging.CoroutineUtils

class ScreenFlashWrapper(private val delegate: TimeoutScheduler?) : TimeoutScheduler {

    private var pending: Boolean = false
    val lock: Any = Any()
    var listener: ScreenFlashTask? = null

    override fun schedule(timeout: Long, listener: ScreenFlashTask) {
        synchronized(lock) {
            pending = true
            this.listener = listener
        }
        if (delegate != null) {
            delegate.schedule(timeout, ScreenFlashTask(0, this))
        } else {
            CoroutineUtils.warn("ScreenFlashWrapper")
            notifyListener()
        }
    }

    fun stop() {
        synchronized(lock) {
            if (pending) {
                if (delegate != null) {
                    delegate.clear()
                } else {
                    CoroutineUtils.warn("ScreenFlashWrapper")
                }
            } else {
                CoroutineUtils.log(5, "ScreenFlashWrapper")
            }
            pending = false
        }
    }

    fun notifyListener() {
        synchronized(lock) {
            listener?.run()
            // Clearing the listener after it runs makes each stored listener fire at most once.
            listener = null
        }
    }

    override fun clear() {
        stop()
    }
}
