// Stand-in for Airship's checkable view of a layout (a toggle or check box; Airship's layout engine is not
// served here), written from app/images/ActionDispatcher.kt case 8: the listener its checked changes go to.
package app.ui.widgets

interface CheckableHolder {
    fun setCheckedChangeListener(listener: ((Boolean) -> Unit)?)
}
