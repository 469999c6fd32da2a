// Stand-in for the Airship SDK's layout model types (not served here): the view types a layout's
// JSON names and the state actions it runs. Each JSON type is its constant's name in lower case.
package layoutmodel

import com.urbanairship.json.JsonValue
import kotlin.time.Duration

enum class ViewType {
    CONTAINER, LINEAR_LAYOUT, SCROLL_LAYOUT, EMPTY_VIEW, WEB_VIEW, MEDIA, LABEL, LABEL_BUTTON, IMAGE_BUTTON,
    BUTTON_LAYOUT, CUSTOM_VIEW, PAGER_CONTROLLER, PAGER, PAGER_INDICATOR, STORY_INDICATOR, FORM_CONTROLLER,
    NPS_FORM_CONTROLLER, CHECKBOX_CONTROLLER, CHECKBOX, TOGGLE, BASIC_TOGGLE_LAYOUT, CHECKBOX_TOGGLE_LAYOUT,
    RADIO_INPUT_TOGGLE_LAYOUT, RADIO_INPUT_CONTROLLER, RADIO_INPUT, TEXT_INPUT, SCORE, STATE_CONTROLLER, ICON_VIEW,
    SCORE_CONTROLLER, SCORE_TOGGLE_LAYOUT, STACK_IMAGE_BUTTON, UNKNOWN;

    companion object {
        /** The type named [value], or UNKNOWN. */
        fun from(value: String): ViewType = entries.firstOrNull { it != UNKNOWN && it.name.lowercase() == value } ?: UNKNOWN
    }
}

enum class StateActionType {
    CLEAR_STATE, SET_STATE, SET_FORM_VALUE_STATE;

    val value: String get() = name.lowercase()
}

sealed class StateAction

/** Clears the layout's state. */
data object ClearState : StateAction()

/** Sets [key] to [value], for [ttl] when one is given. */
data class SetState(val key: String, val value: JsonValue?, val ttl: Duration?) : StateAction()

/** Sets [key] to the form's value. */
data class SetFormValue(val key: String) : StateAction()
