package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.urbanairship.UALog

/**
 * Webviews default to loading resources in the webview.
 * However, links are opened externally, except for Airship's own scheme.
 */
internal class ExternalLinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)

        /*
         * isAirshipScheme - Airship's own URL scheme, kept in the webview
         */
        val isAirshipScheme = "uairship" == uri.scheme

        /*
         * Check if link has an external scheme eg "tel:" or "mailto:" or has a host
         */
        val isExternalLink =
            FullscreenWebChromeClient.externalSchemes.contains(uri.scheme) || uri.host != null

        // True means the app handled the URL and the WebView will not load it. The "uairship"
        // scheme always stays in the WebView, even when it has a host.
        return if (isExternalLink && !isAirshipScheme) {
            // Open URL in an external app
            val intent = android.content.Intent().apply {
                action = android.content.Intent.ACTION_VIEW
                data = Uri.parse(url.toString())
                // Needed because view.context is not guaranteed to be an Activity.
                flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no one to handle the intent, do nothing
                UALog.e(e)
            }
            // Still true when no app can open the link, so the link is dropped rather than loaded
            // in the WebView.
            true
        } else {
            // Allow Airship to Load URL in webview
            false
        }
    }
}
