package sync

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs one request at a time: a request started while another runs waits for it. */
class RequestRunner {
    private val mutex = Mutex()

    suspend fun execute(request: suspend () -> Unit) = mutex.withLock { request() }
}

/** Syncs the saved colours with the account (the sync itself is handed in) and keeps when it last did. */
class SyncViewModel(val sync: suspend () -> Unit) : ViewModel() {
    val requestRunner = RequestRunner()
    val lastSynced = MutableStateFlow<Long?>(null)
}
