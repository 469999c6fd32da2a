package app.automation

import com.urbanairship.automation.engine.AutomationStore

/** The store's queries on [ids] in [mode], run inside the transaction StoreQueryAction opens. */
internal class StoreQuery(
    private val queries: AutomationStore.Queries,
    private val ids: List<*>,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = queries.run(ids, mode)
}
