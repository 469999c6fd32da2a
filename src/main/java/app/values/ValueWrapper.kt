package app.values

/**
 * The flow adapter's forwarding collector of codes 0-13 (a delegate and a code that filters or unwraps each
 * value), which the first commit holds as app/dalroren/FlowCollectorAdapter.kt; its file shows codes 0-5 and
 * one default.
 */
typealias ValueWrapper = app.dalroren.FlowCollectorAdapter
