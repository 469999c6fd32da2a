// Stand-in for Airship's custom view of a layout (Airship's layout engine is not served here), written from
// app/images/ActionDispatcher.kt case 17: the model it was built from.
package view.render

class ViewRenderer(@JvmField val handler: Any?)
