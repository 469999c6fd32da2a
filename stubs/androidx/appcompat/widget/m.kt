// Stand-in for appcompat's action menu presenter state (its fields are internal to appcompat) under the
// obfuscated name app/serial2/MultiHolder.kt reads: the presenter's menu, the id of the submenu it
// opened, and the callback told when menus close or a submenu opens.
package androidx.appcompat.widget

open class m {
    @JvmField var w0: menu.MenuModel? = null
    @JvmField var S0: Int = 0
    @JvmField var y0: menu.MenuCallback? = null
}
