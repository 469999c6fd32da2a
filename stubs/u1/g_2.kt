package u1

import kotlinx.coroutines.CoroutineScope

/** Bridge for an obfuscated name: a group of jobs that are started together in one scope and awaited as one. */
class g_2(@JvmField val jobs: List<suspend CoroutineScope.() -> Unit>)
