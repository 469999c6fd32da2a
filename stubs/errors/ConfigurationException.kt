// Bridge for a renamed library name: koin-android's error for a missing Android context
// (its own class is final); [unused] is the callers' default-arguments mask.
package errors

class ConfigurationException(message: String, unused: Int) : Exception(message)
