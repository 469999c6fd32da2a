package recommendations

import android.content.Context

/** What kind of device the app runs on. */
class DeviceInfo(private val context: Context) {
    /** A tablet: the smallest side of the screen is 600 dp or more. */
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
