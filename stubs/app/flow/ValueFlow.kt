package app.flow

/** Bridge for an obfuscated name: a kotlinx.coroutines Flow of any value (a screen's dialogs, which its fragment combines). */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
