// Bridges for renamed library names that app/parcel/util/ColorSync.kt and SyncWriteAction.kt call: Room's
// adapters, C(connection, rows) EntityDeleteOrUpdateAdapter.handleMultiple and u(connection, rows)
// EntityInsertAdapter.insert.
package app.parcel.util

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

fun <T> EntityDeleteOrUpdateAdapter<T>.C(connection: SQLiteConnection, entities: Iterable<T?>?): Int =
    handleMultiple(connection, entities)

fun <T> EntityInsertAdapter<T>.u(connection: SQLiteConnection, entities: Iterable<T?>?) =
    insert(connection, entities)
