// Stand-in for Airship's automation schedule store (urbanairship-automation, not served here).
// Airship's engine makes and fills the store; this app never does, so the stand-in only declares
// what the app's code calls on it: the store's queries with the Room database they run in
// (StoreQueryAction), the load of every schedule (t, ObjectHolder.loadAll) and the save of changed
// schedules (store.StoreBatchAction, app.coroutines.TaskContinuation).
package com.urbanairship.automation.engine

import androidx.room.RoomDatabase

abstract class AutomationStore {
    abstract fun queries(): Queries

    abstract suspend fun schedules(): List<Any?>

    /** Writes [schedules] over the stored ones with the same ids, adding the others. */
    abstract suspend fun save(schedules: List<Any?>)

    /** The store's queries; [run] takes the schedule ids and the mode StoreQuery hands on. */
    abstract class Queries(val database: RoomDatabase) {
        abstract suspend fun run(ids: List<*>, mode: Int)
    }

    companion object {
        @JvmStatic
        suspend fun t(store: AutomationStore): Any? = store.schedules()
    }
}
