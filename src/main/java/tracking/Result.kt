package tracking

/** How a colour was applied, as app.analytics.FirebaseApplyColorParams names it. */
typealias Result = app.analytics.EventType
