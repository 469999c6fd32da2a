// Stand-ins for appcompat's cascading menu popup internals (package-private in appcompat) under the
// renamed names app/serial2/MultiHolder.kt reads: the handler hover callbacks are posted on, the menus
// shown, and one shown menu.
package menu

import android.os.Handler
import android.os.Looper

class CascadingPopup {
    @JvmField val subMenuHoverHandler = Handler(Looper.getMainLooper())
    @JvmField val showingMenus: MutableList<ShownMenuInfo> = ArrayList()
}

class ShownMenuInfo(@JvmField val menu: MenuModel, @JvmField val position: Int)
