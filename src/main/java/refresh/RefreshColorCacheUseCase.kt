package refresh

import app.colors.cache.LocaleSource
import repository.result.Outcome

/** Brings the local colour tables up to date with the colour service when they are stale. */
interface RefreshColorCacheUseCase : LocaleSource {
    /** Fails at once while an update is already running. */
    suspend fun syncIfIdle(): Outcome<Unit>
}
