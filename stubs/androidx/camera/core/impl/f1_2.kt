// Bridge for an obfuscated name: f1_2 is CameraX's adapter from a LiveData observer to an l1_2
// observer: while active (u0), each new value is handed to the observer on its executor.
package androidx.camera.core.impl

import androidx.lifecycle.Observer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class f1_2(private val executor: Executor?, private val observer: l1_2?) : Observer<Any?> {
    @JvmField
    val u0 = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        executor?.execute {
            if (u0.get()) observer?.a(value)
        }
    }
}
