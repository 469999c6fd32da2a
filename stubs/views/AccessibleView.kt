// Stand-in for the Airship SDK's pager view (renamed): the accessibility actions its page offers.
package views

import accessibility.AccessibilityActionCallback

class AccessibleView {
    var accessibilityActions: List<Any?>? = null
        private set
    var actionCallback: AccessibilityActionCallback? = null
        private set

    fun setAccessibilityActions(actions: List<Any?>?, callback: AccessibilityActionCallback) {
        accessibilityActions = actions
        actionCallback = callback
    }
}
