package app.search

/** Where a colour search stands: not started until a query has been searched, then finished. */
sealed interface NorvaTraStep

object SearchNotStarted : NorvaTraStep

object SearchFinished : NorvaTraStep

/** The statuses under the names the search screen (ColorSearchScreenKt) reads them by. */
typealias SearchStatusEmpty = SearchNotStarted

typealias SearchStatusResult = SearchFinished
