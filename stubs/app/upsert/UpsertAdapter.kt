// Bridge for a renamed library name (app/dispatch4/DispatchLambda.kt case 15): Room's EntityUpsertAdapter
// as its upsert step reads it, with its insert and update adapters and its uniqueness check, which
// Room keeps private.
package app.upsert

import android.database.SQLException
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter

class UpsertAdapter<T>(val insertAdapter: EntityInsertAdapter<T>, val updateAdapter: EntityDeleteOrUpdateAdapter<T>) {
    companion object {
        /** Returns when [e] is a unique-constraint failure (the row is there: update it), else throws it. */
        fun checkUniqueness(e: SQLException) {
            val message = e.message ?: throw e
            if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") && !message.contains("1555")) throw e
        }
    }
}
