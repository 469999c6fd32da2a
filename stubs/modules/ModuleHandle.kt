// Bridge for a renamed library name: ModuleHandle is androidx.sqlite's SupportSQLiteOpenHelper.
package modules

typealias ModuleHandle = androidx.sqlite.db.SupportSQLiteOpenHelper
