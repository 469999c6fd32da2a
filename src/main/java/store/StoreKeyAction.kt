// Stand-in for the Airship SDK's serial store lambda (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt runs on its serial queue (fetchByKey): the stored schedule whose
// id is [key], or null.
package store

import app.holder2.ObjectHolder
import com.urbanairship.automation.engine.AutomationStore
import kotlin.coroutines.Continuation

class StoreKeyAction(
    private val owner: ObjectHolder,
    private val key: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        AutomationStore.t(owner.secondary as AutomationStore).let { it as List<*> }
            .firstOrNull { (it as ScheduleData).scheduleId == key }
}
