package c2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Bridge for a renamed name: NavController.g(), which the account tab (ComposeScreenLambda kind 14)
 * calls on each pass while nobody is signed in, its result unused. No other call site names it; taken
 * as a read of the current back-stack entry: the signed-out tab stays and offers sign in (popping the
 * back stack there, as first tried, left the tab at once).
 */
fun NavController.g(): NavBackStackEntry? = currentBackStackEntry
