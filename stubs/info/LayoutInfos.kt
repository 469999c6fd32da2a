// Stand-in for the Airship SDK's layout view infos (renamed): what a button, a pager's gestures
// and a text input are set up with.
package info

import properties.ButtonBehavior
import properties.EventTrigger
import properties.TextInputType

interface IdentifiableInfo {
    val identifier: String
}

interface ButtonInfo {
    fun reportingMetadata(): Any?

    fun actions(): Map<String, Any?>?

    fun eventHandlers(): List<EventTrigger>?

    fun clickBehaviors(): List<ButtonBehavior>

    fun enableBehaviors(): List<Any?>?
}

/** What each pager gesture does; null where it does nothing. */
interface PagerGestureBehaviors {
    fun swipeNext(): Any?

    fun swipePrevious(): Any?

    fun tap(): Any?
}

/** A change of the layout's state that a model reacts to. */
class StateChange(val change: Any?)

class Requirement(val isRequired: Boolean)

class TextInputInfo(
    val base: IdentifiableInfo,
    val inputType: TextInputType,
    val attributeName: String?,
    val requirement: Requirement,
)
