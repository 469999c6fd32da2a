package i5

import android.view.View
import android.view.ViewTreeObserver

/**
 * Bridge for an obfuscated name: the splash-screen pre-draw listener. Drawing waits while the
 * splash must stay; then the listener removes itself and the splash view, and the frame is drawn.
 */
class b(private val splash: f4.m, private val contentView: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (splash.shouldKeepOnScreen()) return false
        contentView.viewTreeObserver.removeOnPreDrawListener(this)
        (splash.splashView?.parent as? android.view.ViewGroup)?.removeView(splash.splashView)
        splash.splashView = null
        return true
    }
}
