// Stand-in for the Airship SDK's form control state (not served here): whether the control is checked.
package app.viewstate

class ControlState(@JvmField val isChecked: Boolean)
