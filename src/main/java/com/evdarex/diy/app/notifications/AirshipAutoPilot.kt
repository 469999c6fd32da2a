/*
 * Autopilot subclass that returns AirshipConfigOptions produced by Y7.b() after setting fields to
 * fixed strings, a wildcard list, two true flags, the monochrome launcher icon and the secondary
 * color.
 */
package com.evdarex.diy.app.notifications

import android.app.Application

import com.evdarex.diy.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot

import java.util.Arrays

import unnamed.Y7

class AirshipAutoPilot : Autopilot() {

    override fun c(context: Application): AirshipConfigOptions {
        val builder = Y7()
        builder.a = "YOUR_AIRSHIP_APP_KEY"
        builder.b = "YOUR_AIRSHIP_APP_SECRET"
        builder.H = "US"
        // Context.getColor needs API level 23 or higher.
        builder.A = context.getColor(R.color.colorSecondary)
        builder.y = R.mipmap.ic_launcher_monochrome
        builder.C = "com.urbanairship.default"
        builder.k = Arrays.asList("*")
        builder.o = true
        builder.x = true
        return builder.b()
    }
}
