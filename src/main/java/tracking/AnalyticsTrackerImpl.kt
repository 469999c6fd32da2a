package tracking

import analytics.AnalyticsTracker
import app.analytics.AnalyticsLogger

/** The colour tool's analytics: its events go to [client], the app's Firebase analytics logger. */
class AnalyticsTrackerImpl(@JvmField val client: AnalyticsLogger) : AnalyticsTracker
