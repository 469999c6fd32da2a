// Stand-ins for Firebase Crashlytics' report sending (not served here; app/adapters/MultiTypeAdapter.kt
// sends and uploads once settings arrive): the controller, its uploader and worker, and what holds it.
// No crash reports are kept here, so sending and uploading complete at once with nothing sent.
package bp

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ReportController(@JvmField val uploader: Uploader, @JvmField val workers: Workers) {
    class Uploader {
        fun upload(report: Any?, executor: Executor): Task<Void?> = Tasks.call(executor) { null }
    }

    class Workers(@JvmField val executor: Executor = Executors.newSingleThreadExecutor())

    companion object {
        @JvmStatic
        fun sendReports(controller: ReportController): Task<Void?> = Tasks.call(controller.workers.executor) { null }
    }
}

class ReportTrigger(@JvmField val controller: ReportController)
