package refresh

import repository.result.Outcome

/** Brings the local colour tables up to date with the colour service when they are stale. */
interface RefreshColorCacheUseCase {
    /** Fails at once while an update is already running. */
    suspend fun syncIfIdle(): Outcome<Unit>
}
