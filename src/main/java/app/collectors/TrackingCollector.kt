package app.collectors

/**
 * The flow adapter's collector of a kind, a per-collection ref and the downstream collector: the first
 * commit's app/coroutines2/ContinuationDispatcher.kt (ContinuationDispatcher2; kind 8 drops the first value,
 * counting in the ref).
 */
typealias TrackingCollector = app.coroutines2.ContinuationDispatcher2
