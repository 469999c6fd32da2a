// Bridge for a renamed library name: SessionScope is androidx.sqlite's open-helper callback
// (creates and upgrades the database).
package coroutines

typealias SessionScope = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
