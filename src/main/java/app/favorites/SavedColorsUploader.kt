package app.favorites

import colorapi.ColorApi

/**
 * The saved colours' side of the account API, as the saved-colours screen holds it (it calls
 * nothing on it: the sync sends the changes).
 */
class SavedColorsUploader(private val savedColorsApi: ColorApi)
