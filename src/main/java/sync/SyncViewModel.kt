package sync

import androidx.lifecycle.ViewModel
import app.ui.util3.ApiEnvironment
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

    /** Whether a sync may start (ActionReference case 10 starts one only when it is ready and nothing loads). */
    val syncState = MutableStateFlow(SyncReadiness(isReady = true))

    /** The app-wide progress state: Idle while a request runs. */
    val loadingMonitor = ApiEnvironment.instance
}

/** Whether the saved colours may sync now. */
data class SyncReadiness(val isReady: Boolean)
