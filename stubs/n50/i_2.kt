package n50

import kotlinx.coroutines.flow.Flow

/** Bridge for an obfuscated name: kotlinx.coroutines' Flow, as the Java callers name it. */
interface i_2<T> : Flow<T>
