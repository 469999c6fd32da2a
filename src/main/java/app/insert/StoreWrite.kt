/*
 * Writes one session record into the User table as a statement run on a given SQLite connection,
 * replacing any row with the same id.
 */
package app.insert

import androidx.sqlite.SQLiteConnection
import app.record.SessionRecord
import app.store.SessionStoreImpl

/** A write to User.db; kind 17 inserts the user's row. */
class StoreWrite(private val kind: Int, private val store: SessionStoreImpl, private val record: SessionRecord) :
    (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(
            "INSERT OR REPLACE INTO `User` (`id`, `isVisible`, `isEnabled`, `lastLoggedIn`, `sessionToken`) VALUES (?, ?, ?, ?, ?)",
        ).use { statement ->
            statement.bindLong(1, record.id.toLong())
            statement.bindBoolean(2, record.isVisible)
            statement.bindBoolean(3, record.isEnabled)
            statement.bindLong(4, record.lastLoggedIn)
            // A null session token binds SQL NULL to the fifth column instead of text.
            record.sessionToken?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            // A single step runs the insert, and use closes the statement afterwards.
            statement.step()
        }
    }
}
