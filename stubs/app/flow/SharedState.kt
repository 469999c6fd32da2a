package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** Bridge for an obfuscated name: kotlinx.coroutines' StateFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SharedState<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
