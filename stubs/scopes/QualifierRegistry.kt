package scopes

/** Bridge for a renamed library name: Koin's ScopeRegistry; rootQualifier is its root scope's qualifier. */
typealias QualifierRegistry = registry.Scopes

/**
 * Bridge for a renamed name: kotlinx.coroutines' ScopeCoroutine (the coroutine of coroutineScope
 * and the other scope builders), which the library keeps internal.
 */
abstract class ScopedCoroutine<T>
