package saving

import android.graphics.Bitmap
import app.experience.VisualizationExperience
import app.image.UserImage
import app.userimage.UserImageRepository
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Makes [bitmap], stored at [file], the user's photo in memory, shown as [experience]. The mode
 * tells who asked (2: a restore at start).
 */
class SaveImageCoroutine(
    private val store: UserImageRepository,
    private val file: File,
    private val bitmap: Bitmap,
    private val experience: VisualizationExperience,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.imagePathFlow.value = UserImage(file.absolutePath, bitmap, experience)
        store.readyFlow.value = true
    }
}
