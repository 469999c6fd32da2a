package analytics

/** What a screen reports its analytics events to. */
interface AnalyticsProvider
