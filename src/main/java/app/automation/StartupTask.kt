package app.automation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The start-up work run in scope; job is the last run, so a new one starts only when none is active
 * (CoroutineTask case 10).
 */
class StartupTask(val scope: CoroutineScope) {
    var job: Job? = null
}
