// Stand-in for the Airship SDK's layout view models (com.urbanairship.android.layout, not served
// here; renamed in app/coroutines2/ContinuationDispatcher.kt): a button, a form, a pager and its
// indicator, and a text input. What a layout does with a tap or an action is handed in by its owner.
package models

import android.content.Context
import android.view.View
import app.form.PagerState
import events.EventSink
import fielddata.FieldUpdate
import info.TextInputInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import layout.FormState
import layout.LayoutData
import layout.LayoutState
import layout.SharedState
import properties.EventTrigger

/** Where a layout's models report to. */
class ModelEnvironment(val eventSink: EventSink)

class ButtonModel(
    val info: Any,
    val layoutState: LayoutState,
    val environment: ModelEnvironment,
    private val actionRunner: (Map<String, Any?>?, LayoutData) -> Unit,
    private val eventHandler: (EventTrigger, Any?) -> Unit,
    private val clickHandler: (Context) -> Unit,
    private val enabledRule: (FormState?, PagerState?) -> Boolean,
) {
    var view: View? = null

    fun runActions(actions: Map<String, Any?>?, layoutData: LayoutData) = actionRunner(actions, layoutData)

    fun handleEvent(trigger: EventTrigger, value: Any?) = eventHandler(trigger, value)

    fun performClick(context: Context) = clickHandler(context)

    fun isEnabledFor(formState: FormState?, pagerState: PagerState?): Boolean = enabledRule(formState, pagerState)
}

/** Holds the state a form's views share. */
class FormStateRef(var current: Any?)

class FormModel(val layoutState: LayoutState, val environment: ModelEnvironment, val formStateRef: FormStateRef)

fun interface IndicatorModel {
    fun isAutoAdvancing(): Boolean
}

class PageItem(val identifier: String, val accessibilityActions: List<Any?>?)

enum class PagerGesture { SWIPE_NEXT, SWIPE_PREVIOUS, TAP }

data class PagerIndicatorState(
    val size: Int,
    val pageIndex: Int,
    val progress: Int,
    val completedPages: Set<Int>,
    val autoAdvancing: Boolean,
)

class PagerModel(val pages: List<Any?>, val pagerState: SharedState)

fun interface StateReactor {
    fun onStateChange(change: Any?, state: Any?)
}

enum class ValidationState { VALIDATING, VALID, INVALID }

/** Takes each field's new value, with the layout state it was typed in. */
fun interface FormController {
    fun updateField(update: FieldUpdate, snapshot: Any?)
}

/** A text field: its text, and its check that names the error of a text, or null. */
class TextInputModel(
    val info: TextInputInfo,
    val formController: FormController,
    val scope: CoroutineScope,
    val stateSource: SharedState,
    private val rule: (String) -> String?,
) {
    val text = MutableStateFlow("")

    fun validate(text: String): String? = rule(text)
}
