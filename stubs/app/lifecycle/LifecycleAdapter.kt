// Stand-in for Glide's lifecycle adapter (package-private in Glide): hands an AndroidX lifecycle's
// start, stop and destroy on to Glide's lifecycle listeners.
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener

/**
 * Relays an AndroidX lifecycle's start, stop and destroy to Glide listeners, and tells each added
 * listener the current state; a null lifecycle gives onStop.
 */
class LifecycleAdapter(private val lifecycle: Lifecycle?) : com.bumptech.glide.manager.Lifecycle, LifecycleEventObserver {
    private val listeners = LinkedHashSet<LifecycleListener>()

    init {
        lifecycle?.addObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle?.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> listeners.toList().forEach { it.onStart() }
            Lifecycle.Event.ON_STOP -> listeners.toList().forEach { it.onStop() }
            Lifecycle.Event.ON_DESTROY -> {
                listeners.toList().forEach { it.onDestroy() }
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
