// Bridge for a renamed library name: Room's flow of a query, run again on each change to its tables.
package roomflows

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object QueryFlows {
    @JvmStatic
    fun <T> create(database: RoomDatabase, tables: Array<String>, query: Callable<T>): kotlinx.coroutines.flow.Flow<T> =
        androidx.room.CoroutinesRoom.createFlow(database, false, tables, query)
}
