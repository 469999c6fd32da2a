// Stand-in for a library's job registry that no file names and that is not to be had here
// (app/dispatch4/DispatchLambda.kt case 8 replaces a registry entry): a request, its mode and the
// states of a registered job.
package app.jobs

import kotlinx.coroutines.Job

interface JobMode

/** A job that keeps its place while another request of the same key is also exclusive. */
object ExclusiveMode : JobMode

class JobRequest(private val key: String, private val mode: JobMode) {
    fun key(): String = key
    fun mode(): JobMode = mode
}

sealed interface JobState

class JobSession(val job: Job?)

class RunningJob(val session: JobSession) : JobState

object IdleJob : JobState

/** Marks one registration of a request. */
class JobMarker
