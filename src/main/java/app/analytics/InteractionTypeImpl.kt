package app.analytics

import app.tracking.InteractionType

/** The analytics domain module's app.tracking.InteractionType, over the Firebase analytics logger. */
class InteractionTypeImpl(private val analyticsLogger: AnalyticsLogger) : InteractionType
