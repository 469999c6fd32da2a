package savedcolors

import repository.result.Outcome

/** The user's saved colours, kept in step with the colour service. */
interface SavedColorRepository {
    /** Sends local changes to the service and takes its list; a Failure asks for a retry. */
    suspend fun syncSavedColors(): Outcome<Unit>
}
