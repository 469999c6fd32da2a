package qualifiers

/** Bridge for a renamed library name: Koin's Qualifier. */
typealias Qualifier = org.koin.core.qualifier.Qualifier
