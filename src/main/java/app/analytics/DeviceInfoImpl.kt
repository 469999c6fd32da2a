package app.analytics

import app.tracking.DeviceInfo

/** The analytics domain module's app.tracking.DeviceInfo, over the Firebase analytics logger. */
class DeviceInfoImpl(private val analyticsLogger: AnalyticsLogger) : DeviceInfo {
    override fun track(event: tracking.AnalyticsEvent) = analyticsLogger.logEvent("color_tool", event.getParams())
}
