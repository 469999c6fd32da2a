// Stand-in for the Facebook SDK's view helper (renamed; not served here): b(activity) is the activity's
// root view, or null without an activity or window.
package ue

import android.app.Activity
import android.view.View

object d_2 {
    @JvmStatic
    fun b(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
