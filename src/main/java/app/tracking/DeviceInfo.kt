package app.tracking

import tracking.AnalyticsEvent

/** An analytics use case the analytics domain module provides: sends a colour tool's event. */
interface DeviceInfo {
    fun track(event: AnalyticsEvent)
}
