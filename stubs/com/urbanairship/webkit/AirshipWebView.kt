// Stand-in for the Airship SDK's web view (not served): a WebView whose deferred load of a page's
// text (app.webview.DispatchRunnable case 0) hands on to the platform's loadDataWithBaseURL.
package com.urbanairship.webkit

import android.content.Context
import android.webkit.WebView

open class AirshipWebView(context: Context) : WebView(context) {
    companion object {
        @JvmStatic
        fun c(view: AirshipWebView, baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) =
            view.loadDataWithBaseURL(baseUrl, data.orEmpty(), mimeType, encoding, historyUrl)
    }
}
