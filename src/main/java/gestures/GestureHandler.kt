package gestures

import android.view.GestureDetector

/** The gesture listener of a view's detector; [kind] selects the owner's behaviour. */
class GestureHandler(val kind: Int, val owner: Any?) : GestureDetector.SimpleOnGestureListener()
