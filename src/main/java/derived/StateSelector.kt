package derived

import androidx.compose.runtime.State
import app.navigation.IdleState
import app.navigation.ScreenState

/**
 * A value derived from a screen's collected state (derivedStateOf's calculation); kind picks it.
 * 3: whether the onboarding screen has left its idle state, so it has something to show.
 */
class StateSelector(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> (state.value as ScreenState).screenType !is IdleState
        else -> throw IllegalArgumentException("No derived value $kind")
    }
}
