/*
 * Lets web video go fullscreen by laying the supplied view over the whole activity window with the
 * system bars hidden, and undoes that on hide. The shown view is kept in customView, which show
 * and hide share. The activity is held weakly, and either callback returns early once it is gone.
 * New windows are allowed only for user gestures and get a child WebView whose links are routed by
 * ExternalLinkWebViewClient.
 */
package app.webview

import android.app.Activity
import android.graphics.Bitmap
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

internal class FullscreenWebChromeClient : WebChromeClient { 

    val activityRef: WeakReference<Activity>
    var customView: View? = null

    constructor(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun getDefaultVideoPoster(): Bitmap {
        // A one-by-one bitmap from the single pixel value 0, which in ARGB_8888 is fully
        // transparent.
        return Bitmap.createBitmap(intArrayOf(0), 1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: android.os.Message?): Boolean {

        // Without a user gesture or a WebViewTransport message, returning false declines the new
        // window.
        if (isUserGesture && resultMsg != null && resultMsg.obj is WebView.WebViewTransport) {
            // Create a WebView for the new window
            val childWebView = WebView(view.context)
            childWebView.webViewClient = ExternalLinkWebViewClient()

            val transport = resultMsg.obj as? WebView.WebViewTransport
            transport?.setWebView(childWebView)
            // Sending the message hands the child WebView back to the page that asked for the
            // window.
            resultMsg.sendToTarget()
            return true
        }
        return false
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val activity = activityRef.get() ?: return

        // Remove any existing view
        customView?.let { ((it.parent as ViewGroup).removeView(it)) }
        customView = view
        customView?.setBackgroundColor(android.graphics.Color.BLACK)

        // Hide system bars
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )
        windowInsetsController.apply {
            hide(WindowInsetsCompat.Type.systemBars())
        }

        activity.window.addContentView(customView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER
        ))
    }

    override fun onHideCustomView() {
        val activity = activityRef.get() ?: return
        if (customView == null) {
            return
        }
        // Show the system bars again
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        // Remove fullscreen view from layout and reset state
        (customView!!.parent as ViewGroup).removeView(customView)
        // Clearing the field makes a second hide a no-op and stops a later show from removing this
        // view again.
        customView = null
    }

    companion object {
        /**
         * Schemes that ExternalLinkWebViewClient treats as external even when the URI has no host.
         */
        val externalSchemes: List<String> = listOf("tel", "sms", "mailto")
    }
}
