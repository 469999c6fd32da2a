package app.search

/** Where a colour search stands: not started until a query has been searched, then finished. */
sealed interface NorvaTraStep

object SearchNotStarted : NorvaTraStep

object SearchFinished : NorvaTraStep
