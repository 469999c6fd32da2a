// Stand-in for Google's datatransport event store helper (its constructor is package-private in the
// library; app/codec/PayloadHolder.kt's kind 15 builds one): opens the named database at the given
// schema version. Nothing here stores datatransport events, so it creates no tables.
package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SchemaManager(schemaVersion: Int, context: Context, dbName: String) :
    SQLiteOpenHelper(context, dbName, null, schemaVersion) {
    override fun onCreate(db: SQLiteDatabase) = Unit

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        @JvmField
        var SCHEMA_VERSION = 1
    }
}
