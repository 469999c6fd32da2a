/*
 * Implements ColorSource over ColorSync. Reads return either the visible rows or all rows, and
 * inserts are stamped with the current time. Removals split the matching rows by whether they
 * still exist on the account.
 */
package favorites

import app.action.EditAction
import app.action.SavedColorEntityModel
import app.checkout.util.mapToResult
import app.parcel.util.ColorSync
import colorsource.ColorSource
import savedcolors.SavedColor

/**
 * The saved colours in Favorites.db, through its DAO.
 */
class FavoritesRepository(private val colorSync: ColorSync) : ColorSource {

    override suspend fun getFavorites(): List<SavedColorEntityModel> = colorSync.getVisible()

    override suspend fun insertFavorites(identifiers: List<String>) {
        // All new identifiers share one timestamp, taken once per call.
        colorSync.syncNewItems(ArrayList(identifiers), System.currentTimeMillis())
    }

    override suspend fun removeFavorites(identifiers: List<String>) {
        val rows = colorSync.getAll().filter { it.identifier in identifiers }
        // A row still on the account is only marked, so the next sync deletes it there too.
        val (onAccount, localOnly) = rows.partition {
            // For example, a row with a remote identifier and no pending action is only marked. A
            // row with an empty remote identifier, or one already pending DELETE, is deleted
            // outright.
            it.remoteIdentifier.isNotEmpty() && it.pendingRemoteAction != EditAction.DELETE.name
        }
        if (onAccount.isNotEmpty()) colorSync.markDeleted(onAccount.map { it.identifier })
        if (localOnly.isNotEmpty()) colorSync.deleteByIdentifiers(localOnly.map { it.identifier })
    }

    override suspend fun getAllFavorites(): List<SavedColor> = colorSync.getAll().map { it.mapToResult() }

    override suspend fun addAllFavorites(favorites: List<SavedColorEntityModel>) {
        colorSync.insertAll(favorites)
    }

    override suspend fun clearFavorites() {
        colorSync.deleteLocalDeleted()
    }
}
