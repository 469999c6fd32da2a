/*
 * Runs one of two deferred actions picked by kind: 0 fires a ScreenFlashWrapper's stored listener
 * under its lock, and any other value completes a Completer with null.
 */
package app.camera.flash

import futures.Completer
import logging.CoroutineUtils

class ScreenFlashTask(private val kind: Int, private val target: Any) {

    fun run() {
        when (kind) {
            0 -> {
                val wrapper = target as ScreenFlashWrapper
                // JVM monitors are reentrant, so notifyListener taking this same lock again does
                // not block.
                synchronized(wrapper.lock) {
                    if (wrapper.listener == null) {
                        CoroutineUtils.log(5, "ScreenFlashWrapper")
                    }
                    wrapper.notifyListener()
                }
            }
            else -> {
                val completer = target as Completer
                CoroutineUtils.log(3, "Camera2CapturePipeline")
                completer.complete(null)
            }
        }
    }
}
