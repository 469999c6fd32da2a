package app.automation

import app.util.ValueHolder
import com.urbanairship.automation.engine.AutomationStore

internal class StoreQueryAction(private val manager: ValueHolder, private val ids: List<String?>, private val kind: Int) :
    suspend () -> Unit {

    override suspend fun invoke() {
        // Both branches differ only in the mode passed to StoreQuery: kind 0 gives 0, and any
        // other kind gives 1.
        when (kind) {
            0 -> {
                val store = manager.value as AutomationStore
                val queries = store.queries()
                com.bumptech.glide.f_2.B(queries.database, StoreQuery(queries, ids, 0))
            }
            else -> {
                val store = manager.value as AutomationStore
                val queries = store.queries()
                com.bumptech.glide.f_2.B(queries.database, StoreQuery(queries, ids, 1))
            }
        }
    }
}
