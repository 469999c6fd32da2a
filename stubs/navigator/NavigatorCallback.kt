package navigator

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * Bridge for a renamed name: the navigation library's step that puts a restored entry (with the
 * entries restored before it) on the back stack, as app/collection/group/GroupScreenLambda.kt's
 * last kind calls it. The real NavController runs this step itself and keeps it private, so no
 * class here implements it.
 */
fun interface NavigatorCallback {
    fun handle(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, entries: List<*>)
}
