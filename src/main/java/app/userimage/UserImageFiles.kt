package app.userimage

import android.content.Context
import app.events.EventRegistry
import java.io.File

/** The files of the user's photos: one folder under the app's files. */
object UserImageFiles {
    /** The folder of the user's photos (made when missing). */
    fun userImagesDir(context: Context): File = File(context.filesDir, "userImages").apply { mkdirs() }

    /** The file of a stored photo: a path inside the photos' folder, or a name in it. */
    fun resolveImagePath(context: Context, path: String): File {
        val dir = userImagesDir(context)
        return if (path.startsWith(dir.absolutePath)) File(path) else File(dir, path)
    }

    /** Deletes every stored photo. */
    fun clearUserImages(context: Context) {
        val dir = userImagesDir(context)
        if (dir.deleteRecursively()) {
            EventRegistry.eventBus.log("IMAGE: Removed all stored images at path ${dir.absolutePath}")
        }
    }
}
