package callbacks

import androidx.navigation.NavDirections
import com.evdarex.diy.app.MainActivity

/** The host's answers to its helpers; kind 8 opens the deep-link handler's directions through the host's NavController. */
class ActivityCallback(private val kind: Int, private val activity: MainActivity) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        when (kind) {
            8 -> activity.navController.navigate(directions)
        }
    }
}
