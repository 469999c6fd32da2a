// Stand-in for the Airship SDK (com.urbanairship, not served here): the options an app takes off
// with, built by unnamed.Y7 (newBuilder()); Site names the data centre (setSite).
package com.urbanairship

class AirshipConfigOptions(
    val appKey: String?,
    val appSecret: String?,
    val site: String?,
    val notificationAccentColor: Int,
    val notificationIcon: Int,
    val notificationChannel: String?,
    val urlAllowList: List<String>,
    val o: Boolean,
    val x: Boolean,
    val broadcastChannelCreated: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun newBuilder() = unnamed.Y7()
    }

    object Site {
        const val SITE_US = "US"
    }

    /** The app key (app/account/SwitchFunction.kt reads it as a). */
    val a: String? get() = appKey
}
