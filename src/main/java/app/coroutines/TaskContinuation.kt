// Stand-in for the Airship SDK's serial store lambda (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt runs on its serial queue. Kind 8 (executeWithKey) maps the
// stored schedule whose id is [arg] with [mapper] and saves the result, or returns null when
// there is none; kind 9 (executeWithList) maps each id in [arg] and the schedule stored under it
// (or null) with [mapper] and saves the results.
package app.coroutines

import app.holder2.ObjectHolder
import com.urbanairship.automation.engine.AutomationStore
import kotlin.coroutines.Continuation
import store.ScheduleData

@Suppress("UNCHECKED_CAST")
class TaskContinuation(
    private val owner: ObjectHolder,
    private val arg: Any?,
    private val mapper: Function<*>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val store = owner.secondary as AutomationStore
        val stored = (AutomationStore.t(store) as List<*>).associateBy { (it as ScheduleData).scheduleId }
        val updated = if (kind == 8) {
            val schedule = stored[arg as String] ?: return null
            listOf((mapper as (Any?) -> Any?)(schedule))
        } else {
            (arg as List<*>).map { id -> (mapper as (Any?, Any?) -> Any?)(id, stored[id]) }
        }
        store.save(updated)
        return if (kind == 8) updated[0] else updated
    }
}
