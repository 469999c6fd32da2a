package app.imageloading

import android.graphics.Bitmap
import app.events.EventRegistry
import app.experience.VisualizationExperience
import app.image.UserImage
import app.userimage.UserImageFiles
import app.userimage.UserImageRepository
import java.io.File

/**
 * Stores [contentDescription] (the photo) as the user's photo in [data]: writes it as a JPEG named
 * [layoutDirection] in the photos' folder, deletes the previous photo's file at [uri], remembers
 * the path and the experience [data2] for the next start and holds the photo in memory.
 */
@Suppress("FunctionName")
fun BitmapCoroutine(
    uri: String?,
    data: UserImageRepository,
    contentDescription: Bitmap,
    layoutDirection: String,
    data2: VisualizationExperience,
) {
    val file = UserImageFiles.resolveImagePath(data.context, "$layoutDirection.jpg")
    file.outputStream().use { contentDescription.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    if (uri != null && uri != file.absolutePath) File(uri).delete()
    data.prefsEditor
        .putString("last_user_image_path", file.absolutePath)
        .putString("last_user_image_visualization_experience", data2.toString())
        .apply()
    data.imagePathFlow.value = UserImage(file.absolutePath, contentDescription, data2)
    data.readyFlow.value = true
    EventRegistry.eventBus.log("IMAGE: Stored user image at ${file.absolutePath}")
}
