package app.analytics

import app.tracking.AppConfig

/** The analytics domain module's app.tracking.AppConfig, over the Firebase analytics logger. */
class AppConfigImpl(private val analyticsLogger: AnalyticsLogger) : AppConfig
