// Stand-in for Room's connection manager (its members are internal to Room): the database's
// configuration, whether the first connection has been initialized (or is being), and the callback
// told of each connection opened after that.
package app.room

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.support.OpenCallback

class DatabaseOpener(@JvmField val config: DatabaseConfiguration, @JvmField val callback: OpenCallback) {
    @JvmField
    var initialized = false

    @JvmField
    var initializing = false

    companion object {
        /** Sets the first connection's journal mode, configures it, tells the callback and marks the opener initialized. */
        @JvmStatic
        fun initialize(opener: DatabaseOpener, connection: SQLiteConnection) {
            val wal = opener.config.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            connection.execSQL(if (wal) "PRAGMA journal_mode = WAL" else "PRAGMA journal_mode = TRUNCATE")
            connection.execSQL(if (wal) "PRAGMA synchronous = NORMAL" else "PRAGMA synchronous = FULL")
            configure(connection)
            opener.callback.onOpen(connection)
            opener.initialized = true
        }

        /** What every connection gets: a busy timeout, so a locked database is waited for. */
        @JvmStatic
        fun configure(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA busy_timeout = 3000")
        }
    }
}
