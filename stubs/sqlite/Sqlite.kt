package sqlite

/** Bridges for renamed library names: androidx.sqlite's connection and prepared statement. */
typealias SqliteConnection = androidx.sqlite.SQLiteConnection

typealias SqliteStatement = androidx.sqlite.SQLiteStatement
