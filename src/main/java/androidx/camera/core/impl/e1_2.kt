package androidx.camera.core.impl

import androidx.lifecycle.MutableLiveData
import app.util6.MultiHolder

/**
 * Bridge for an obfuscated name: e1_2 swaps an observer's adapter on the live data a [MultiHolder]
 * observable keeps (its first): the previous adapter, if any, stops observing and the new one starts.
 * [kind] 0 is the only one made. Runs on the main thread, as LiveData requires.
 */
class e1_2(private val holder: MultiHolder, private val previous: f1_2?, private val wrapper: f1_2, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val liveData = holder.first as MutableLiveData<Any?>
        if (previous != null) liveData.removeObserver(previous)
        liveData.observeForever(wrapper)
    }
}
