package app.coroutines3

/** Bridge for an obfuscated name: Compose's snapshot MutableState (as c2.x_2.w makes it). */
open class j1_2<T>(value: T) : c2.j1_2<T>(value)
