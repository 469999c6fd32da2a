/*
 * Keeps the menu's checked items in step with navigation. On each destination change it checks
 * every item for which `ImageUtils.hasDescendantWithId` matches the item id against the
 * destination, and it skips floating destinations. Once the menu view is gone it removes itself
 * from `navController`'s listeners.
 */
package navigation2

import android.os.Bundle
import app.actions.DestinationChangedListener
import app.actions.FloatingDestination
import app.actions.NavArgs
import app.actions.NavigationNode
import app.imaging.ImageUtils
import java.lang.ref.WeakReference
import navbar.MenuBarView

class MenuNavigationListener(
    val menuRef: WeakReference<MenuBarView>,
    val navController: NavArgs,
) : DestinationChangedListener {
    override fun onDestinationChanged(controller: NavArgs, destination: NavigationNode, bundle: Bundle?) {
        // The weak reference keeps this listener from holding the view alive.
        val menu = menuRef.get()
        if (menu == null) {
            // The menu view is gone, so stop listening for destination changes
            navController.controllerImpl.destinationListeners.remove(this)
            return
        }
        // Floating destinations leave the current selection unchanged.
        if (destination is FloatingDestination) {
            return
        }

        val items = menu.menu
        val size = items.size()
        for (i in 0 until size) {
            val item = items.getItem(i)
            if (ImageUtils.hasDescendantWithId(item.itemId, destination)) {
                item.isChecked = true
            }
        }
    }
}
