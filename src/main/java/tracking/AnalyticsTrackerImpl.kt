package tracking

import analytics.AnalyticsTracker

/** The colour tool's analytics: its events go to [client], the app's event tracker. */
class AnalyticsTrackerImpl(@JvmField val client: EventTracker) : AnalyticsTracker
