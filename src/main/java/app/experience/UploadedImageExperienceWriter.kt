package app.experience

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the uploaded photo's experience in the preferences, under the key UserImageRepository
 * reads back at the next start ("Interior" or "Exterior"; an unknown one removes it). The store's
 * starting value (timestamp 0) is not written, so a stored experience outlives the start.
 */
class UploadedImageExperienceWriter(private val store: ExperienceStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.experienceState.collect { event ->
            event as ExperienceEvent
            if (event.timestamp > 0L) {
                val editor = store.preferences.edit()
                when (val experience = event.visualizationExperience) {
                    InteriorExperience, ExteriorExperience -> editor.putString(KEY, experience.toString())
                    else -> editor.remove(KEY)
                }
                editor.apply()
            }
        }
    }

    private companion object {
        const val KEY = "last_user_image_visualization_experience"
    }
}
