// Stand-in for the Airship SDK's checkable layout view (not served here): a frame around the control
// that the layout checks, enables and disables.
package app.screen

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.viewstate.ControlState

open class StatefulView(context: Context, private val control: View) : FrameLayout(context) {
    init {
        addView(control)
    }

    companion object {
        @JvmStatic
        fun getControl(view: StatefulView): View = view.control

        /** Checks or unchecks the control, when it can be checked. */
        @JvmStatic
        fun applyState(view: StatefulView, state: ControlState) {
            (view.control as? CompoundButton)?.isChecked = state.isChecked
        }
    }
}
