package app.collections

/** Bridge for a renamed library name: kotlin's EmptyMap, as a map of flag keys to values. */
object EmptyFlags : Map<String, Boolean> by emptyMap()
