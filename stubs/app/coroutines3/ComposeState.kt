package app.coroutines3

/** Bridge for an obfuscated name: Compose's snapshot MutableState (the same as j1_2). */
class ComposeState<T>(value: T) : j1_2<T>(value)
