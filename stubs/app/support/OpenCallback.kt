// Stand-in for Room's open callback (internal to Room): told of each database connection opened.
package app.support

import androidx.sqlite.SQLiteConnection

fun interface OpenCallback {
    fun onOpen(connection: SQLiteConnection)
}
