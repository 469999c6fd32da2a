// Bridge for a renamed library name (app/dispatch4/DispatchLambda.kt case 14): a Navigation Navigator,
// with its NavigatorState (protected in the library) readable, as a navigator reads its own.
package app.navigation

import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

abstract class DestinationNavigator : Navigator<NavDestination>() {
    fun navigatorState(): NavigatorState = state
}
