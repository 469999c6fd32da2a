package app.dalroren

/** Tracks what the user has seen of the recommendations (a single in the colour tools' domain module). */
interface AnalyticsTracker
