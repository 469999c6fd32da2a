package lambdas

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.evdarex.diy.R
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment

/**
 * A screen's action that takes nothing; index 21: the modal of [receiver] (a modal's state) is
 * dismissed; 22: the visualize screen's toolbar action opens the saved colours' list.
 */
class IndexedAction(private val index: Int, private val receiver: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            21 -> (receiver as C0.s0_2).value = null
            22 -> (receiver as VisualizeSavedColorsFragment).let {
                it.findNavController().navigate(Uri.parse(it.getString(R.string.saved_colors_link_for_navGraph)))
            }
        }
    }
}
