/*
 * Holds the selected user image in Compose state and persists its path and experience in shared
 * preferences. On creation it restores a saved path through RestoreUserImageCoroutine. With no
 * saved path it marks itself ready at once.
 */
package app.userimage

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import app.events.EventRegistry
import app.experience.ExperienceStore
import app.image.UserImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserImageRepository(
    val context: Context,
    preferences: SharedPreferences,
    val prefsEditor: SharedPreferences.Editor,
    val scope: CoroutineScope,
    val experienceStore: ExperienceStore,
) : UserImageSource {

    @JvmField val imagePathFlow = mutableStateOf<UserImage?>(null)
    /**
     * Set true here only when no path was saved.
     */
    val readyFlow = mutableStateOf(false)

    init {
        val imagePath = preferences.getString("last_user_image_path", null)
        val experience = preferences.getString("last_user_image_visualization_experience", null)
        if (imagePath != null) {
            scope.launch(block = RestoreUserImageCoroutine(this, imagePath, experience, 0))
        } else {
            readyFlow.value = true
        }
    }

    /** The photo held now (null for none). */
    override fun getSelectedImage(): UserImage? = imagePathFlow.value

    /**
     * apply() writes the removals asynchronously, and the state reset runs in a launched
     * coroutine, so the removals take effect after this call returns.
     */
    override fun clear() {
        prefsEditor.remove("last_user_image_path")
        prefsEditor.remove("last_user_image_visualization_experience")
        prefsEditor.apply()
        scope.launch(block = ClearUserImageCoroutine(this, 1))
        EventRegistry.eventBus.log("IMAGE: Cleared all user image data")
    }

    /**
     * Suspends until the IO-dispatcher restore finishes, and logs after both the save and the
     * cleanup outcome.
     */
    suspend fun loadStoredImage(imagePath: String, experience: String?) {
        withContext(Dispatchers.IO, RestoreUserImageCoroutine(this, imagePath, experience, 1))
        EventRegistry.eventBus.log("IMAGE: Finished initializing user image from stored path")
    }
}
