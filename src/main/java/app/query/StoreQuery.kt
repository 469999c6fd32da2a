package app.query

import androidx.sqlite.SQLiteConnection

/** A read of User.db; kind 29 asks whether the user table has no row yet. */
class StoreQuery(private val kind: Int) : (SQLiteConnection) -> Boolean {
    override fun invoke(connection: SQLiteConnection): Boolean =
        connection.prepare("SELECT COUNT(*) FROM `User`").use { statement ->
            statement.step()
            statement.getLong(0) == 0L
        }
}
