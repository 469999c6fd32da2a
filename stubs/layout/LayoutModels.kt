// Stand-in for the Airship SDK's in-app layout state (com.urbanairship.android.layout, not served
// here; renamed in app/coroutines2/ContinuationDispatcher.kt): a layout's shared pager and form
// states, its form state, reporting data and events.
package layout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A state shared by a layout's views: read as [state], changed through [mutable]. */
class SharedState(val mutable: MutableStateFlow<Any?>) {
    val state: StateFlow<Any?> get() = mutable
    val snapshot: Any? get() = mutable.value
}

/** Where a form's state is read from. */
class FormStateHolder(val stateFlow: StateFlow<Any?>)

/** What a report names: the form shown, the pager and the button tapped. */
data class LayoutData(val formInfo: FormInfo? = null, val buttonIdentifier: String? = null)

/** A layout's shared states, and the reporting data of its parts. */
class LayoutState(val pager: SharedState?, val form: FormStateHolder?) {
    fun layoutData(formInfo: FormInfo? = null, buttonIdentifier: String? = null) = LayoutData(formInfo, buttonIdentifier)
}

data class FormInfo(val identifier: String, val formType: String, val responseType: String?)

/** A form's state: its inputs on screen and whether its display was reported. */
data class FormState(val info: FormInfo, val displayedInputs: Set<String> = emptySet(), val displayReported: Boolean = false) {
    fun formInfo() = info

    companion object {
        /** The state once its display is reported. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun withChanges(state: FormState, inputs: Any?, data: Any?, reported: Boolean, status: Any?, defaults: Int) =
            state.copy(displayReported = true)
    }
}

/** An event in a layout (a button tap, a page swipe), as pager rules match it. */
interface LayoutEvent

/** A pager's entry in the accessibility store: the actions its pages offer. */
class PagerEntry(val actions: List<Any?>?)
