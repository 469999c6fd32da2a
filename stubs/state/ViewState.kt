// Stand-in for a view's state (renamed in app/serial2/MultiHolder.kt): what a control view shows.
package state

class ViewState(@JvmField val values: Map<String, Any?>)
