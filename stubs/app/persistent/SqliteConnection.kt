package app.persistent

/** Bridge for a renamed library name: androidx.sqlite's SQLiteConnection (SwitchLambda2 case 5). */
typealias SqliteConnection = androidx.sqlite.SQLiteConnection
