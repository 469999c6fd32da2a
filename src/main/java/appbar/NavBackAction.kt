package appbar

import androidx.navigation.NavController

/** A screen's back action on [navController], by [kind]: 1 goes back one destination. */
class NavBackAction(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navController.popBackStack()
        }
    }
}
