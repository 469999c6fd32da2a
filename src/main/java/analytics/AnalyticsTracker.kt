package analytics

/** The colour tool's analytics (app.colordetail.ColorToolViewModel's tracker); tracking.AnalyticsTrackerImpl sends its events. */
interface AnalyticsTracker
