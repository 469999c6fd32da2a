package app.color.data2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Binds [args] in order, text or integer by their type; null binds NULL. */
internal fun SQLiteStatement.bindAll(args: List<Any?>) {
    args.forEachIndexed { index, arg ->
        when (arg) {
            null -> bindNull(index + 1)
            is Boolean -> bindLong(index + 1, if (arg) 1L else 0L)
            is Number -> bindLong(index + 1, arg.toLong())
            else -> bindText(index + 1, arg.toString())
        }
    }
}

/** Runs one read of the colour tables and maps each row. */
internal suspend fun <T> RoomDatabase.readRows(sql: String, args: List<Any?>, row: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { connection ->
        val statement = connection.prepare(sql)
        try {
            statement.bindAll(args)
            val rows = ArrayList<T>()
            while (statement.step()) rows.add(row(statement))
            rows
        } finally {
            statement.close()
        }
    }

/** Runs [sql] once per bound row, all in one transaction. */
internal suspend fun RoomDatabase.writeRows(sql: String, rows: List<List<Any?>>) {
    performSuspending(this, false, true) { connection ->
        val statement = connection.prepare(sql)
        try {
            rows.forEach { args ->
                statement.bindAll(args)
                statement.step()
                statement.reset()
                statement.clearBindings()
            }
        } finally {
            statement.close()
        }
    }
}

/** "?, ?, ?" for [count] values of an IN list. */
internal fun placeholders(count: Int): String = List(count) { "?" }.joinToString(", ")
