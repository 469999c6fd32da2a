// Stand-in for the Airship SDK's layout event handler checks (renamed).
package behaviors

import properties.EventTrigger

object ClickBehaviors {
    @JvmStatic
    fun hasTapHandler(handlers: List<EventTrigger>?): Boolean = handlers?.contains(EventTrigger.TAP) == true
}
