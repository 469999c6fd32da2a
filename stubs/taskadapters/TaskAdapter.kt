// Stand-in for a Play services task continuation (internal to play-services-appset) under the renamed
// name app/holder2/ObjectHolder.kt continues the app set ID request with: kind 24 answers with the
// service's ID, or with the process-wide local store's when the service could not be reached.
package taskadapters

import appset.AppSetIdStore
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class TaskAdapter(private val kind: Int, private val owner: Any?) : Continuation<AppSetIdInfo, AppSetIdInfo> {
    override fun then(task: Task<AppSetIdInfo>): AppSetIdInfo {
        if (task.isSuccessful) return task.result
        val error = task.exception
        if (error !is ApiException) throw error ?: IllegalStateException("Task $kind failed")
        // The owner keeps the process-wide store.
        return checkNotNull(AppSetIdStore.instance).appSetIdInfo()
    }
}
