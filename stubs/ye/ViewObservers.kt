// Stand-in for the Facebook SDK's per-activity view observer (renamed; automatic event matching is not
// rebuilt, and no event is sent): x0 the observers by activity hash code, u0 the activity, w0 whether it
// listens to the activity's layout, a() handles a layout pass (it counts them).
package ye

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class e_2(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField val u0: WeakReference<Activity> = WeakReference(activity)
    @JvmField val w0: AtomicBoolean = AtomicBoolean(false)
    var layoutPasses: Int = 0
        private set

    fun a() {
        layoutPasses++
    }

    override fun onGlobalLayout() = a()

    companion object {
        @JvmField
        val x0: HashMap<Int, e_2> = HashMap()
    }
}
