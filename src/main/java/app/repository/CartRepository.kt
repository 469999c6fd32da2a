package app.repository

import app.commerce.UserProfile
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's profile kept on the device, with the id of the user's commerce profile
 * (its title).
 */
interface CartRepository {
    val state: StateFlow<UserProfile?>

    /** Makes sure the user's stored record exists. */
    suspend fun awaitReady()

    fun getTitle(): String

    suspend fun setTitle(value: String)

    suspend fun updateState(newState: UserProfile)

    suspend fun setVisible(visible: Boolean)

    suspend fun setEnabled(enabled: Boolean)

    /** Whether the user has saved a first colour (the flag setEnabled writes). */
    suspend fun hasSavedFirstColor(): Boolean

    /** The commerce profile id, empty when the user has none yet. */
    fun getChapterId(): String = getTitle()

    /** Forgets the stored profile (on sign-out). */
    suspend fun fetchDashboardData()
}
