// Stand-in for Firebase Crashlytics' controller (not served here): where its session files and reports
// are kept, whether data collection is allowed, and the worker it runs on.
package app.crash

import app.crashfiles.CrashFileStore
import app.crashfiles.ReportStore
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.FilenameFilter
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CrashReportController(
    @JvmField val fileStore: CrashFileStore,
    @JvmField val reporting: Reporting,
    @JvmField val dataCollection: DataCollection = DataCollection(),
    @JvmField val backgroundWorker: Worker = Worker(),
) {
    /** Completed once the kept reports have been deleted. */
    @JvmField
    val reportsCleared = TaskCompletionSource<Void?>()

    class Reporting(@JvmField val store: ReportStore)

    /** Completed once data collection is allowed. */
    class DataCollection(@JvmField val tokenSource: TaskCompletionSource<Void?> = TaskCompletionSource())

    class Worker(@JvmField val executor: Executor = Executors.newSingleThreadExecutor())

    companion object {
        /** The session files: those whose names begin with ".ae". */
        @JvmField
        val sessionFileFilter = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}
