package app.parcel.util

import androidx.sqlite.SQLiteConnection

class RoomStatement(
    private val kind: Int,
    private val sql: String,
    private val args: ArrayList<String>,
) : Function1<SQLiteConnection, Unit> {
    // Every kind binds the arguments in order and runs the statement once
    override operator fun invoke(connection: SQLiteConnection) {
        val compiledStatement = connection.prepare(this.sql)
        try {
            args.forEachIndexed { index, arg -> compiledStatement.bindText(index + 1, arg) }
            // One step runs a write; any result rows are ignored, and finally releases the
            // statement.
            compiledStatement.step()
        } finally {
            compiledStatement.close()
        }
    }
}
