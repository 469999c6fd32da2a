package kochava

import android.content.Context
import com.kochava.tracker.Tracker

/** The Kochava attribution tracker and the context it is started with. */
class KochavaModule(val context: Context) {
    val tracker: Tracker = Tracker.getInstance()
}
