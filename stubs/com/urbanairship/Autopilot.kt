// Stand-in for the Airship SDK (com.urbanairship, not served here): the app's Autopilot gives the
// options, and automatic take-off finds it through the manifest's "com.urbanairship.autopilot"
// meta-data.
package com.urbanairship

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

abstract class Autopilot {
    /** The options to take off with. */
    abstract fun c(context: Application): AirshipConfigOptions

    companion object a {
        const val AUTOPILOT_META_DATA = "com.urbanairship.autopilot"

        /**
         * Automatic take-off: creates the Autopilot the manifest names and takes off with its
         * options, unless Airship flies already or no Autopilot is named.
         */
        @JvmStatic
        fun h(context: Context) {
            if (Airship.l() || Airship.j()) return
            val application = context.applicationContext as Application
            val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val className = info.metaData?.getString(AUTOPILOT_META_DATA) ?: return
            val autopilot = Class.forName(className).getDeclaredConstructor().newInstance() as Autopilot
            Airship.takeOff(application, autopilot.c(application))
        }
    }
}
