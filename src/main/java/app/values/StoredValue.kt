package app.values

/** A value kept under a key in a KeyedStore. */
data class StoredValue(val value: Any?)
