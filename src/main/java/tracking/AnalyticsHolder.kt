package tracking

import analytics.AnalyticsProvider

/** The analytics a screen reports to, through the app's event tracker. */
class AnalyticsHolder(val logger: EventTracker) : AnalyticsProvider
