package app.assets

import android.content.Context
import android.os.storage.StorageManager
import java.io.File

/**
 * Keeps the cached in-app message asset files.
 */
class AssetStore(context: Context) {

    private val assetDir: File = File(context.cacheDir, "com.urbanairship.iam.assets")

    private val storageManager: StorageManager =
        context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

    /**
     * Deletes the cached assets stored under the given identifier.
     *
     * @param identifier The asset identifier.
     */
    public fun clearAssets(identifier: String) {
        val file = File(assetDir, identifier)
        if (!file.exists()) {
            return
        }
        if (!file.isDirectory) {
            file.delete()
            return
        }
        file.listFiles()?.forEach {
            // Keeps the directory when one of its entries could not be deleted
            if (!it.deleteRecursively()) {
                // This returns from clearAssets itself, not only the lambda, so any remaining
                // entries stay in place.
                return
            }
        }
        // File.delete only removes an empty directory, which is why the entries are deleted first.
        file.delete()
    }
}
