package app.ui.util3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-wide progress state: screens set it while they wait on a request and back to Initial
 * when they are done or leave. One instance serves the whole app.
 */
class ApiEnvironment {
    val state = MutableStateFlow<Any>(Initial)

    /** The same, under the name the billing and payment screen reads. */
    val stateFlow: MutableStateFlow<Any> get() = state

    fun setState(value: Any) {
        state.value = value
    }

    /** Each change of the app-wide state, the current one first: screens reload their lists on it. */
    val updates: StateFlow<Any> get() = state

    companion object {
        @JvmField
        val instance = ApiEnvironment()
    }

    /** The saved colours' screen's name for setState. */
    fun emit(value: Any) = setState(value)

    /** The checkout forms' name for setState. */
    fun update(value: Any) = setState(value)

    fun set(value: Any) = setState(value)

    /** The social sign-in's name for setState (LoginFlowCoroutine). */
    fun setStatus(value: Any) = setState(value)

    /** The account tab's name for setState (ActionReference case 0). */
    fun post(value: Any) = setState(value)

    /** The sync's name for state (ActionReference case 10). */
    val status: StateFlow<Any> get() = state
}
