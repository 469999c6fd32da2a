/*
 * Syncs the user's saved colors: pending changes are loaded, removals pushed, then uploads run
 * through a deduplicated job, with three known failure types returned as a Failure outcome.
 */
package app.cart.ui

import android.database.sqlite.SQLiteException
import app.favorites.SavedColorRepositoryImpl
import com.evdarex.diy.service.favorites.domain.usecase.GigyaMissingJWTToken
import com.evdarex.diy.service.favorites.domain.usecase.SharedColorServiceFailure
import kotlinx.coroutines.coroutineScope
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import timber.log.Timber

suspend fun SavedColorRepositoryImpl.syncColors(): Outcome<Unit> = coroutineScope {
    // Timber applies this tag only to the next log call.
    Timber.tag("SyncSavedColors")
    Timber.i("Starting sync for authenticated user")
    try {
        val (pendingColors, removedColors) = loadPendingChanges()
        // If pushing removals throws, no upload is attempted.
        pushRemovals(removedColors)

        // Syncs of the same set of colors share one job, keyed by their sorted ids
        val jobKey = "sync_saved_colors_" + pendingColors.map { it.id }.sorted().hashCode()
        jobDeduplicator.run(jobKey) { uploadColors(pendingColors) }
        Success(Unit)
    } catch (e: GigyaMissingJWTToken) {
        Failure(e)
    } catch (e: SharedColorServiceFailure) {
        Failure(e)
    } catch (e: SQLiteException) {
        Failure(e)
    }
}
