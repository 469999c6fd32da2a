package colorsource

import app.action.SavedColorEntityModel
import savedcolors.SavedColor

/**
 * The saved colours kept on the device, by colour identifier.
 */
interface ColorSource {
    /** The saved colours to show, newest first. */
    suspend fun getFavorites(): List<SavedColorEntityModel>

    /** Saves the colours; each waits to be added to the account. */
    suspend fun insertFavorites(identifiers: List<String>)

    /**
     * Removes the colours: one the account holds is kept, marked for deletion there, until a sync
     * has deleted it; any other goes at once.
     */
    suspend fun removeFavorites(identifiers: List<String>)

    /** Every row, with the change each still has to send to the account. */
    suspend fun getAllFavorites(): List<SavedColor>

    /** Stores colours as the account holds them. */
    suspend fun addAllFavorites(favorites: List<SavedColorEntityModel>)

    /** Drops the removed colours that never reached the account. */
    suspend fun clearFavorites()
}
