// Bridge for a renamed library helper: the main-thread check of view-event flows.
package threading

import android.os.Looper

object MainThread {
    @JvmStatic
    fun check() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Expected to be called on the main thread but was " + Thread.currentThread().name
        }
    }
}
