// Bridge for an obfuscated AndroidX core name (app/codec/PayloadHolder.kt, app/coroutines2/DispatchRunnable.kt):
// the implementation behind SoftwareKeyboardControllerCompat, which works through a view (e) or, from
// API 30, a window's insets controller (f).
package androidx.core.view

import android.view.View
import android.view.WindowInsetsController

class z_2(view: View?) {
    @JvmField
    var e: View? = view

    @JvmField
    var f: WindowInsetsController? = null
}
