// Bridge for a renamed library name: n7.SQLiteConnection is androidx.sqlite's SQLiteConnection.
package n7

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
