@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")
// Bridge for obfuscated member names: b is a DataStore state's value (Data) or read error (ReadException),
// the served library's own (internal there).
package app.dalroren

internal val androidx.datastore.core.Data<*>.b: Any? get() = value
internal val androidx.datastore.core.ReadException<*>.b: Throwable get() = readException
