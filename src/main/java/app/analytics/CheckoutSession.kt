package app.analytics

import app.tracking.ResolveLoginContinuation

/** The analytics domain module's app.tracking.ResolveLoginContinuation, over the Firebase analytics logger. */
class CheckoutSession(private val analyticsLogger: AnalyticsLogger) : ResolveLoginContinuation
