// Stand-in for the Airship SDK's state check (renamed): whether a component's state is active.
package checks

import kotlinx.coroutines.flow.StateFlow

object Conditions {
    @JvmStatic
    fun isActive(state: StateFlow<Boolean>): Boolean = state.value
}
