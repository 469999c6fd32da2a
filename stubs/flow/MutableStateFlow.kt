package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/** Bridge for an obfuscated name: kotlinx.coroutines' MutableStateFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableStateFlow<T> : kotlinx.coroutines.flow.MutableStateFlow<T>
