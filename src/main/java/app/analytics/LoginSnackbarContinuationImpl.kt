package app.analytics

import app.tracking.LoginSnackbarContinuation

/** The analytics domain module's app.tracking.LoginSnackbarContinuation, over the Firebase analytics logger. */
class LoginSnackbarContinuationImpl(private val analyticsLogger: AnalyticsLogger) : LoginSnackbarContinuation
