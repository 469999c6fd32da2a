package analytics

import app.imageloading.StateProvider
import photo.navigation.CameraScreenViewModel

/**
 * One supplier of a value that a screen's state is built from, chosen by [id]: 26 is the user's
 * stored photo, as the photo confirmation screen shows it.
 */
class SwitchedSupplier<T>(private val id: Int, private val owner: Any) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (id) {
        26 -> ((owner as CameraScreenViewModel).stateSource as StateProvider).currentState()
        else -> throw IllegalArgumentException("no supplier $id")
    } as T
}
