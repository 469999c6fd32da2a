package app.payments

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/** The web view client of a payment page shown in the app. */
open class PaymentWebViewClient : WebViewClient()

/** The web chrome client of a payment page shown in the app. */
open class PaymentWebChromeClient : WebChromeClient()
