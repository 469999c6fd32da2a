package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Work started in a scope it is handed; kind 11 starts each job of the group side by side. */
class ScopedTask(private val target: Any, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            11 -> (target as u1.g_2).jobs.forEach { scope.launch(block = it) }
        }
        return Unit
    }
}
