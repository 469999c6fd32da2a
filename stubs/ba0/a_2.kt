package ba0

/** Bridge for an obfuscated name: Koin's ParametersHolder, the parameters a definition is handed. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
