// Stand-in for Firebase Crashlytics' report store (not served here): the directories of the reports,
// the priority reports and the native crash reports.
package app.crashfiles

import java.io.File

class ReportStore(@JvmField val files: Files) {
    class Files(@JvmField val reportsDir: File, @JvmField val priorityReportsDir: File, @JvmField val nativeReportsDir: File)

    companion object {
        /** Deletes each file, and each directory with what it holds. */
        @JvmStatic
        fun deleteAll(files: List<File>) {
            files.forEach { it.deleteRecursively() }
        }
    }
}
