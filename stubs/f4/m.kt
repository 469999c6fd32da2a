package f4

import android.app.Activity
import androidx.core.splashscreen.SplashScreen

/**
 * Bridge for an obfuscated name: the splash-screen state an Activity keeps while its content is
 * first drawn (as core-splashscreen's SplashScreen does): x0 watches the decor for the platform's
 * splash view, v0 says whether the splash must stay, w0 is the pre-draw listener that holds the
 * first frame back while it must.
 */
class m(@JvmField val activity: Activity) {
    @JvmField
    var x0: Any? = i5.a_2(this)

    @JvmField
    var v0: SplashScreen.KeepOnScreenCondition? = null

    @JvmField
    var w0: Any? = null

    /** The platform splash view once it has been added to the decor (API 31+), else null. */
    @JvmField
    var splashView: android.view.View? = null

    fun shouldKeepOnScreen(): Boolean = v0?.shouldKeepOnScreen() == true
}
