package tracking

import analytics.AnalyticsProvider
import app.analytics.AnalyticsLogger

/** The analytics a screen reports to, through the app's Firebase analytics logger. */
class AnalyticsHolder(val logger: AnalyticsLogger) : AnalyticsProvider
