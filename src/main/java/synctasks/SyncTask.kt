package synctasks

import kotlin.coroutines.Continuation
import sync.SyncViewModel

/** The sync steps a SyncViewModel's request runner runs; kind 2 syncs and stamps the time. */
class SyncTask(private val viewModel: SyncViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            2 -> {
                viewModel.sync()
                viewModel.lastSynced.value = System.currentTimeMillis()
            }
        }
    }
}
