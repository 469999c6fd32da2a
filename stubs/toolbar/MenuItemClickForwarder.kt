// Stand-in for AppCompat's ToolbarActionBar item click listener (an anonymous class there;
// app/codec/PayloadHolder.kt): forwards a toolbar's item clicks to the action bar it belongs to.
package toolbar

interface MenuItemClickForwarder {
    val target: Any?
}
