// Stand-in for an obfuscated appcompat name (androidx.appcompat.widget.c2_2, in no artifact): the menu
// item hover listener app/serial2/MultiHolder.kt implements; e is the hover leaving a menu, m the hover
// entering an item.
package androidx.appcompat.widget

import android.view.MenuItem

interface c2_2 {
    fun e(menu: menu.MenuModel, item: MenuItem)
    fun m(menu: menu.MenuModel, item: menu.MenuEntry)
}
