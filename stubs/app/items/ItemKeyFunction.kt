package app.items

/** Bridge for a renamed name: a lazy list's key of the item at an index (Compose's key lambda). */
typealias ItemKeyFunction = (Int) -> Any
