package n50

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/** Bridge for an obfuscated name: kotlinx.coroutines' MutableSharedFlow, as the Java callers name it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class y0_2<T>(private val flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow, i_2<T>
