package app.query

import androidx.sqlite.SQLiteConnection

/**
 * A read of User.db; kind 29 asks whether the user table has no row yet, kind 27 whether the user
 * has saved a first colour (the flag setEnabled writes).
 */
class StoreQuery(private val kind: Int) : (SQLiteConnection) -> Boolean {
    override fun invoke(connection: SQLiteConnection): Boolean =
        if (kind == 27) {
            connection.prepare("SELECT `isEnabled` FROM `User` LIMIT 1").use { it.step() && it.getBoolean(0) }
        } else connection.prepare("SELECT COUNT(*) FROM `User`").use { statement ->
            statement.step()
            statement.getLong(0) == 0L
        }
}
