package tasks

import kotlinx.coroutines.CoroutineScope
import loader.KeyLoader

/** The load of one key on a loader's scope. */
class LoadTask(private val loader: KeyLoader, private val key: String, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("unused") private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loader.load(key)
}
