package app.search

/** Where a colour search stands: not started until a query has been searched, then finished. */
sealed interface NorvaTraStep

object SearchNotStarted : NorvaTraStep

object SearchFinished : NorvaTraStep

/**
 * A status the search screen (ColorSearchScreenKt) tells apart from a finished search: with it, an
 * empty result shows nothing instead of the no-match text. The view model sets only the two above.
 */
object SearchStatusResult : NorvaTraStep

/** The not-started status under the name the search screen reads it by. */
typealias SearchStatusEmpty = SearchNotStarted
