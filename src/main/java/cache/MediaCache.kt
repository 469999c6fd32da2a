package cache

import android.content.Context
import java.io.File

/**
 * Media the app keeps for the country its content is shown in (under the cache directory). A
 * change of country drops it, so it is fetched again for the new one.
 */
class MediaCache(private val context: Context) {
    val directory: File get() = File(context.cacheDir, "media")

    suspend fun observeStartupMetrics() {
        directory.deleteRecursively()
    }
}
