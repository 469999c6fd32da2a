// Stand-in for Room's file lock (internal to androidx.sqlite): an exclusive lock on a lock file beside
// the database, held through its channel until the channel is closed.
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class FileChannelLock(private val file: File) {
    @JvmField
    var channel: FileChannel? = null

    fun lock() {
        file.parentFile?.mkdirs()
        val opened = FileOutputStream(file).channel
        opened.lock()
        channel = opened
    }
}
