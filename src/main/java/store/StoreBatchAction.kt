// Stand-in for the Airship SDK's serial store lambda (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt runs on its serial queue (processAll): saves [items] to the store.
package store

import app.holder2.ObjectHolder
import com.urbanairship.automation.engine.AutomationStore
import kotlin.coroutines.Continuation

class StoreBatchAction(
    private val owner: ObjectHolder,
    private val items: List<*>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = (owner.secondary as AutomationStore).save(items)
}
