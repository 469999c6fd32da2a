// Stand-in for a library's job registry state that no file names (app/dispatch4/DispatchLambda.kt
// case 8): the registered jobs by key and a summary of them.
package app.form

import app.handlers.JobHandler
import app.jobs.JobMarker
import app.jobs.JobMode
import app.jobs.JobRequest

class RegistryEntry(val request: JobRequest, val task: JobHandler, val marker: JobMarker) {
    val mode: JobMode get() = request.mode()
}

data class RegistryState(val summary: Set<String> = emptySet(), val entries: Map<String, RegistryEntry> = emptyMap()) {
    companion object {
        /** The keys of the registered jobs. */
        @Suppress("UNUSED_PARAMETER")
        fun summarize(entries: Map<String, RegistryEntry>, running: Boolean): Set<String> = entries.keys.toSet()

        /** [state] with the given summary and entries (the other arguments and the mask are not read). */
        @Suppress("UNUSED_PARAMETER")
        fun copyOf(state: RegistryState, summary: Set<String>, other: Any?, flag: Boolean, entries: Map<String, RegistryEntry>, defaults: Int) =
            state.copy(summary = summary, entries = entries)
    }
}
