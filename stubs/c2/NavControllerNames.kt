package c2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Bridge for a renamed name: NavController.g(), which the account tab (ComposeScreenLambda kind 14)
 * calls on each pass while nobody is signed in, its result unused. No other call site names it on a
 * NavController. Taken as a read of the current back-stack entry, which changes nothing: the tab's own
 * screen (app/account/ui/SettingsScreen.kt) draws the signed-out state with its sign-in prompt, which a
 * pop or navigate-up on every signed-out pass would never let show (tried: the tab left at once).
 */
fun NavController.g(): NavBackStackEntry? = currentBackStackEntry
