package app.flags

import androidx.sqlite.SQLiteConnection

/** Sets one flag of the user's row in User.db: column 2 is isVisible, 4 is isEnabled. */
class FlagWrite(private val value: Boolean, private val column: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val name = if (column == 2) "isVisible" else "isEnabled"
        connection.prepare("UPDATE `User` SET `$name` = ?").use { statement ->
            statement.bindBoolean(1, value)
            statement.step()
        }
    }
}
