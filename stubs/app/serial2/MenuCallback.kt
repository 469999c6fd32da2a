// Stand-in for a renamed library interface (appcompat's menu builder callback, under the holder's names), written from app/holder/TaggedHolder.kt's overrides.
package app.serial2

import android.view.MenuItem
import app.menu.MenuBuilder

/** Told when an item of a menu is chosen and when the menu closes. */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

    fun onMenuClosed(menu: MenuBuilder)
}
