// Stand-in for Firebase Crashlytics' file store (not served here): the directory its files are kept in.
package app.crashfiles

import java.io.File

class CrashFileStore(@JvmField val rootDir: File) {
    companion object {
        /** A directory listing as a list; a listing that failed (null) is empty. */
        @JvmStatic
        fun safeList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
