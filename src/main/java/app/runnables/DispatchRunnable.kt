package app.runnables

import androidx.camera.core.impl.f1_2
import androidx.lifecycle.MutableLiveData
import app.util6.MultiHolder

/**
 * Removes an observer's adapter from the live data a [MultiHolder] observable keeps (its first); [kind]
 * 3 is the only one made. Runs on the main thread, as LiveData requires.
 */
class DispatchRunnable(val kind: Int, private val holder: MultiHolder, private val wrapper: f1_2) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (holder.first as MutableLiveData<Any?>).removeObserver(wrapper)
    }
}
