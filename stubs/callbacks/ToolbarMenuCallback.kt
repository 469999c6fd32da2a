// Stand-in for AppCompat's Toolbar item click listener (an anonymous class there;
// app/codec/PayloadHolder.kt): the listener of a Toolbar's menu view, and the toolbar it reports to.
package callbacks

interface ToolbarMenuCallback {
    val target: Any?
}
