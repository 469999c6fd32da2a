package i5

import android.view.View
import android.view.ViewGroup

/**
 * Bridge for an obfuscated name: the decor's hierarchy listener of the splash-screen state; it
 * notes the platform splash view when the system adds it.
 */
class a_2(private val splash: f4.m) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child != null && child.javaClass.name == "android.window.SplashScreenView") {
            splash.splashView = child
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (child === splash.splashView) splash.splashView = null
    }
}
