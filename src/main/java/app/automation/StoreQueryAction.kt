/*
 * Runs a StoreQuery over the given ids against the automation store's database. Both kinds follow
 * the same path and differ only in the kind passed to StoreQuery.
 */
package app.automation

import app.holder2.ObjectHolder
import com.urbanairship.automation.engine.AutomationStore
import kotlin.coroutines.Continuation

internal class StoreQueryAction(private val manager: ObjectHolder, private val ids: List<*>, continuation: Continuation<*>?, private val kind: Int) :
    suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // The holder's secondary value must be an AutomationStore, or this cast throws.
                val store = manager.secondary as AutomationStore
                val queries = store.queries()
                com.bumptech.glide.f_2.B(queries.database, StoreQuery(queries, ids, 0) as Function1<*, *>)
            }
            else -> {
                val store = manager.secondary as AutomationStore
                val queries = store.queries()
                com.bumptech.glide.f_2.B(queries.database, StoreQuery(queries, ids, 1) as Function1<*, *>)
            }
        }
    }
}
