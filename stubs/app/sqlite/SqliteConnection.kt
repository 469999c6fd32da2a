package app.sqlite

/** Bridge for a renamed library name: androidx.sqlite's SQLiteConnection. */
typealias SqliteConnection = androidx.sqlite.SQLiteConnection
