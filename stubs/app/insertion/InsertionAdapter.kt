// Bridge for renamed library names (app/dispatch4/DispatchLambda.kt): Room's EntityInsertAdapter, and
// insertAll(connection, rows) = its insert of every row of a list.
package app.insertion

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

typealias InsertionAdapter = EntityInsertAdapter<Any?>

@Suppress("UNCHECKED_CAST")
fun <T> EntityInsertAdapter<T>.insertAll(connection: SQLiteConnection, entities: Iterable<*>) =
    insert(connection, entities as Iterable<T?>)
