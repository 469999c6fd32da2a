package scopes

/** Bridge for a renamed library name: Koin's ScopeRegistry; rootQualifier is its root scope's qualifier. */
typealias QualifierRegistry = registry.Scopes
