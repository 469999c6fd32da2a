// Bridge for a renamed library name: Room's createFlow, as app/favorites/FavoritesLocalDataSource.java
// calls it (outside a transaction): what block reads, again each time a table it names changes.
package geometry2

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import ui.pager.ScopeImpl

object LabelParser {
    @JvmStatic
    fun createFlow(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> Any?): ScopeImpl =
        ScopeImpl(createFlow(db, false, tableNames, block))
}
