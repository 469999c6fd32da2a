package scroll

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState

/** A screen that shares the scroll state of its list, once the list is shown. */
interface ScrollStateHolder {
    val scrollState: MutableState<ScrollableState?>
}
