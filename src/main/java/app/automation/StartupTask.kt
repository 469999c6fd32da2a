package app.automation

import appstate.AppState
import appstate.DebugInfoProvider
import appstate.LocalDataRepository
import appstate.RegistrationRequest
import appstate.UpdateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The start-up work run in scope; job is the last run, so a new one starts only when none is active
 * (CoroutineTask case 10). The run (StartupCoroutine case 10) asks once to register the app and
 * keeps state in step with the installed version, the colour data's version and the store's update.
 */
class StartupTask(
    val scope: CoroutineScope,
    val debugInfoProvider: DebugInfoProvider,
    val localDataRepository: LocalDataRepository,
    val updateRepository: UpdateRepository,
) {
    var job: Job? = null

    val state = MutableStateFlow(AppState())

    /** Set once the app has asked to be registered, so it asks once a run. */
    var hasRegisteredApp = false

    val registrationRequests = MutableSharedFlow<RegistrationRequest>(extraBufferCapacity = 1)
}
