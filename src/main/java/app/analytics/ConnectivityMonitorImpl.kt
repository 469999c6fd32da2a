package app.analytics

import app.tracking.ConnectivityMonitor

/** The analytics domain module's app.tracking.ConnectivityMonitor, over the Firebase analytics logger. */
class ConnectivityMonitorImpl(private val analyticsLogger: AnalyticsLogger) : ConnectivityMonitor
