// Stand-in for the Airship SDK's view listener (not served here): what a layout's view is told to do
// (hide the keyboard, take a state, change its background, show, hide, enable or disable itself).
package app.widget

import app.viewstate.ControlState

interface ControlHost {
    fun hideKeyboard()

    fun onState(state: ControlState)

    fun applyBackground(a: BackgroundSpec?, a1: BackgroundSpec?)

    fun setVisible(visible: Boolean)

    fun setEnabled(enabled: Boolean)
}
