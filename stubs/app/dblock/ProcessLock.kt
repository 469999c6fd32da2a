// Stand-in for Room's process lock (androidx.sqlite's ProcessLock keeps both locks private): one lock
// per database path within the process, and, when asked for, a lock file that other processes see.
package app.dblock

import app.filelock.FileChannelLock
import java.io.File
import java.util.concurrent.locks.ReentrantLock

class ProcessLock(path: String, processLock: Boolean) {
    @JvmField
    val threadLock: ReentrantLock = synchronized(threadLocks) { threadLocks.getOrPut(path) { ReentrantLock() } }

    @JvmField
    val fileLock: FileChannelLock? = if (processLock) FileChannelLock(File("$path.lck")) else null

    private companion object {
        val threadLocks = HashMap<String, ReentrantLock>()
    }
}
