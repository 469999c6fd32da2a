// Stand-in for appcompat's cascading menu hover runnable (package-private in appcompat) under the renamed
// name app/serial2/MultiHolder.kt posts: after the hover delay it closes the menu shown after the hovered
// one, then opens the hovered item's submenu.
package runnables

import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo

class DeferredRunnable(
    @JvmField val owner: Any?,
    private val next: ShownMenuInfo?,
    private val item: MenuEntry,
    private val menu: MenuModel,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            // The flag is the one appcompat passes for an item opened by hovering.
            menu.performItemAction(item, 4)
        }
    }
}
