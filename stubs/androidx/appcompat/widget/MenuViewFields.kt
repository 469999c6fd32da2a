// Bridge for obfuscated AppCompat member names (app/codec/PayloadHolder.kt's menu callback reads them):
// an ActionMenuView's item click listener (U0) and menu callback (P0), a Toolbar's menu host helper (a1)
// and item click listener (c1). AppCompat keeps them in private fields, read here by their names.
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuHostHelper

@Suppress("UNCHECKED_CAST")
private fun <T> Any.privateField(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

val ActionMenuView.U0: ActionMenuView.OnMenuItemClickListener?
    get() = privateField(ActionMenuView::class.java, "mOnMenuItemClickListener")

val ActionMenuView.P0: MenuBuilder.Callback?
    get() = privateField(ActionMenuView::class.java, "mMenuBuilderCallback")

val Toolbar.a1: MenuHostHelper
    get() = privateField(Toolbar::class.java, "mMenuHostHelper")

val Toolbar.c1: Toolbar.OnMenuItemClickListener?
    get() = privateField(Toolbar::class.java, "mOnMenuItemClickListener")
