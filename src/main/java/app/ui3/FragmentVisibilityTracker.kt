package app.ui3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the host's bottom bar shows for the screen on top. Every tracker shares one state, so a
 * screen that hides the bar (onboarding, full-screen content) hides it for the host too.
 */
class FragmentVisibilityTracker : ViewModel() {
    val visibleStateFlow: MutableStateFlow<Any?> = visible

    fun setVisible(isVisible: Boolean) {
        visibleStateFlow.value = isVisible
    }

    /** The bottom bar gives way to the soft keyboard while it is open (keyboardEventsEffect). */
    fun onKeyboardShown() = setVisible(false)

    fun onKeyboardHidden() = setVisible(true)

    companion object {
        private val visible = MutableStateFlow<Any?>(true)
    }
}
