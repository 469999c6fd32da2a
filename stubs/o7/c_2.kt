package o7

/** Bridge for an obfuscated name: the SQLite open helper a Room database may use. */
typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
