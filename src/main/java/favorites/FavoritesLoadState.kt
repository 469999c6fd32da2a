package favorites

/**
 * What the saved colours' menu button shows: nothing until the list has loaded, then the edit
 * icon, or the done icon while the list is being edited (isActive).
 */
data class FavoritesLoadState(val isLoaded: Boolean, val isActive: Boolean)
