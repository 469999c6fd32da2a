package actions

import androidx.navigation.fragment.findNavController
import snapshots.StateHolder
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment

/**
 * An action of a screen that adapters/ComposeLambdaDispatcher.kt remembers; kind picks it and
 * captured is what it acts on (1: the changed state's notifications sent; 25: the photo
 * confirmation's back arrow).
 */
class IndexedAction(private val kind: Int, private val captured: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (captured as StateHolder).sendNotifications()
            25 -> (captured as PhotoConfirmFragment).findNavController().navigateUp()
            else -> throw IllegalStateException("no action of kind $kind")
        }
    }
}
