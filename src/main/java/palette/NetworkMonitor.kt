package palette

import android.content.Context

/** Watches the device's network for the cart and the checkout. */
class NetworkMonitor(val context: Context)
