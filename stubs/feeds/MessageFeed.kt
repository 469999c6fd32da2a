// Stand-in for the Airship SDK's in-app activity feed (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt combines with the display lock: whether a screen that may show
// in-app messages is in front.
package feeds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MessageFeed(inFront: Boolean = false) {
    private val mutableState = MutableStateFlow(inFront)
    val state: StateFlow<Boolean> get() = mutableState

    fun update(inFront: Boolean) {
        mutableState.value = inFront
    }
}
