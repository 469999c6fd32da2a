/*
 * Keeps two lock-guarded lists, one of ApiResultHandler records and one of Entry values; each add,
 * indexed read and bulk removal holds that queue's own mutex, so suspending callers see each
 * change whole.
 */
package app.queue

import java.util.LinkedList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model.ApiResultHandler
import app.model.Entry

class RecordQueue {

    val mutex: Mutex = Mutex()

    val items: LinkedList<Any> = LinkedList()

    suspend fun getItem(position: Int): Any? = mutex.withLock {
        // Out-of-range positions, negative ones included, give null rather than throwing.
        items.getOrNull(position)
    }

    suspend fun removeAll(list: List<Any>) {
        mutex.withLock { items.removeAll(list) }
    }

    suspend fun addRecord(entry: ApiResultHandler) {
        mutex.withLock { items.add(entry) }
    }
}

class EntryQueue {

    val mutex: Mutex = Mutex()

    val items: LinkedList<Any> = LinkedList()

    suspend fun getItem(position: Int): Any? = mutex.withLock {
        items.getOrNull(position)
    }

    suspend fun removeAll(list: List<Any>) {
        // Drops every element equal to any member of list; an empty list changes nothing.
        mutex.withLock { items.removeAll(list) }
    }

    suspend fun addEntry(entry: Entry) {
        mutex.withLock { items.add(entry) }
    }
}
