package app.ui3

import androidx.lifecycle.ViewModel

/**
 * The host activity's own state, kept across its re-creations. loadingState turns true when the
 * activity is created again while this model lives on (a re-creation, such as after an app-locale
 * change) and the host clears it once it has handled that. refreshOnResume and syncOnResume mark
 * the host as in front; pauseHandler marks it as left.
 */
class HomeViewModel : ViewModel() {
    val loadingState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(false)
    val resumed = kotlinx.coroutines.flow.MutableStateFlow(false)
    val pauseHandler = PauseHandler()

    private var created = false

    fun loadOnCreate() {
        if (created) loadingState.value = true
        created = true
    }

    fun refreshOnResume() {
        resumed.value = true
    }

    fun syncOnResume() {
        resumed.value = true
    }

    inner class PauseHandler {
        fun onPause() {
            resumed.value = false
        }
    }
}
