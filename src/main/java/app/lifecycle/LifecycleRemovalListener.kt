package app.lifecycle

import androidx.lifecycle.Lifecycle
import app.util6.MultiHolder
import com.bumptech.glide.manager.LifecycleListener

/**
 * Drops a lifecycle's request manager from the map a [MultiHolder] keeps them in (its first) once the
 * lifecycle is destroyed.
 */
class LifecycleRemovalListener(private val holder: MultiHolder, private val lifecycle: Lifecycle?) : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        (holder.first as HashMap<*, *>).remove(lifecycle)
    }
}
