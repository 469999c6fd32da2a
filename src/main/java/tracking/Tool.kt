package tracking

/** The colour tool an event comes from, as app.analytics.FirebaseApplyColorParams names it. */
typealias Tool = app.analytics.Tool
