package widgets

import android.content.Context
import android.widget.FrameLayout

/** A view that shows its pressed state for a moment where it is touched. */
class PressableView(context: Context) : FrameLayout(context) {
    @JvmField
    var pressDurationMillis: Long = 150L
}
