package loader

import kotlinx.coroutines.CoroutineScope

/** Loads a value by its key on its own scope (CoroutineLambda case 17 awaits the load). */
class KeyLoader(@JvmField val scope: CoroutineScope, @JvmField val load: suspend (String) -> Any?)
