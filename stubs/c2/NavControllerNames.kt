package c2

import androidx.navigation.NavController

/**
 * Bridge for a renamed name: NavController.g(), which the account tab (ComposeScreenLambda kind 14)
 * calls on each pass while nobody is signed in. No other call site names it; taken as popBackStack(),
 * not navigateUp(): the signed-in tab is left for the destination under it in this back stack once
 * the user signs out, without starting another activity as navigateUp() may.
 */
fun NavController.g(): Boolean = popBackStack()
