// Bridges and stand-ins for appcompat's menu internals under the renamed names app/serial2/MultiHolder.kt
// uses: the menu and its item (appcompat's MenuBuilder and MenuItemImpl), and the presenter callback
// told when a menu closes or a submenu opens.
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias MenuEntry = androidx.appcompat.view.menu.MenuItemImpl

interface MenuCallback {
    fun onMenuModeChange(menu: MenuModel, allMenusAreClosing: Boolean)
    fun onSelect(menu: MenuModel): Boolean
}
