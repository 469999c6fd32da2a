package app.ui.components

import androidx.navigation.NavController

/** A screen's back step on [navController] (kind 4: the billing and payment screen's back press): goes back one screen. */
class NavCallback(val kind: Int, private val navController: NavController) : () -> Any {
    override fun invoke(): Any = navController.popBackStack()
}
