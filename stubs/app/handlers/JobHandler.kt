// Stand-in for a library's job handler that no file names (app/dispatch4/DispatchLambda.kt case 8):
// what a registered job is doing now, null before it starts.
package app.handlers

import app.jobs.JobState

interface JobHandler {
    fun currentState(): JobState?
}
