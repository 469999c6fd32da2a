// Stand-in for Room's driver wrapper (internal to Room): opens a database connection by file name, and
// tells whether the database is open.
package app.sqlite

import androidx.sqlite.SQLiteConnection

interface ConnectionDriver {
    fun openDatabase(fileName: String): SQLiteConnection

    fun isOpen(): Boolean
}
