/*
 * Restores the saved user image in two passes. Mode 0 calls the repository's loadStoredImage,
 * which switches to the IO dispatcher and runs this class again in mode 1. Mode 1 decodes the
 * stored file, then either saves it on the main thread or wipes all stored image data.
 */
package app.userimage

import android.graphics.BitmapFactory
import app.events.EventRegistry
import app.experience.ExteriorExperience
import app.experience.InteriorExperience
import app.experience.UnknownExperience
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saving.SaveImageCoroutine
import app.userimage.UserImageFiles as MiscUtils

class RestoreUserImageCoroutine(
    private val store: UserImageRepository,
    private val imagePath: String,
    private val visualizationExperience: String?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    // Mode 0 goes through the repository; any other mode reads the stored file itself.
    override suspend fun invoke(scope: CoroutineScope) = when (mode) {
        0 -> store.loadStoredImage(imagePath, visualizationExperience)
        else -> restoreImage()
    }

    /**
     * BitmapFactory.decodeFile returns null when the file cannot be decoded, so a missing or
     * unreadable file both lead to the cleanup branch.
     */
    private suspend fun restoreImage() {
        val context = store.context
        val file = MiscUtils.resolveImagePath(context, imagePath)
        val bitmap = if (file.exists()) {
            EventRegistry.eventBus.log("IMAGE: Reading user image from stored file ${file.absolutePath}")
            BitmapFactory.decodeFile(file.absolutePath)
        } else {
            EventRegistry.eventBus.log("IMAGE: No file exists at path ${file.absolutePath} Returning null")
            null
        }
        // The path is resolved and checked again before saving, so a file removed after decoding
        // also leads to cleanup.
        val resolvedPath = MiscUtils.resolveImagePath(context, imagePath)
        if (bitmap != null && resolvedPath.exists()) {
            val experience = when (visualizationExperience) {
                "Interior" -> InteriorExperience
                "Exterior" -> ExteriorExperience
                else -> UnknownExperience
            }
            withContext(Dispatchers.Main, SaveImageCoroutine(store, resolvedPath, bitmap, experience, 2))
        } else {
            // Deletes the files, then clear() removes both preference keys, so the next start does
            // not try the same path.
            MiscUtils.clearUserImages(context)
            store.clear()
            withContext(Dispatchers.Main, ClearUserImageCoroutine(store, 2))
        }
    }
}
