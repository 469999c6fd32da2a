/*
 * Describes the favorites table to Room through an open delegate. The delegate creates and drops
 * the table, checks the table on disk against the expected columns, and starts change tracking
 * each time the database opens. The DAO is built on its first request and reused after that. No
 * auto-migrations, migration specs or type converters are declared here.
 */
package com.evdarex.diy.service.favorites.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.parcel.util.ColorSync
import app.parcel.util.ColorSyncImpl
import kotlin.reflect.KClass

/**
 * The Room implementation of SavedColorsDatabase that Room.databaseBuilder looks up by name: one
 * table, "favorites", at schema version 3.
 */
class SavedColorsDatabase_Impl : SavedColorsDatabase() {
    /**
     * The default lazy is synchronized, so concurrent first calls to savedColorsDao() still share
     * one ColorSyncImpl.
     */
    private val savedColorsDaoLazy: Lazy<ColorSync> = lazy { ColorSyncImpl(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Only the favorites table is tracked, with no shadow tables or views, so observers see
        // changes to that table alone.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "favorites")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 3. The first string is the identity hash that Room checks against the
        // opened file, and the second is the legacy identity hash.
        return object : RoomOpenDelegate(3, "8cd518ee98ef40b8311f7643ae00e03e", "8cd518ee98ef40b8311f7643ae00e03e") {
            override fun createAllTables(connection: SQLiteConnection) {
                // IF NOT EXISTS leaves a favorites table that is already present untouched.
                connection.execSQL(CREATE_FAVORITES)
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Drops only favorites, which is the database's single table.
                connection.execSQL("DROP TABLE IF EXISTS `favorites`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Without this call, writes to favorites would not reach the invalidation
                // observers set up by the tracker.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Each Column gives the name, the SQL type, NOT NULL, the primary-key position (1
                // for identifier, 0 elsewhere) and the default value ("''" for the two text
                // columns that have one).
                val columns = mapOf(
                    "identifier" to TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "description" to TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "remoteIdentifier" to TableInfo.Column("remoteIdentifier", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY),
                    "createdDate" to TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "pendingRemoteAction" to TableInfo.Column("pendingRemoteAction", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY),
                )
                // The two empty sets mean that the table is expected to have no foreign keys and
                // no indices.
                val expected = TableInfo("favorites", columns, mutableSetOf(), mutableSetOf())
                val found = TableInfo.read(connection, "favorites")
                // TableInfo equality covers columns, foreign keys and indices, so any difference
                // fails validation, and the message shows both the expected and the found table.
                return if (expected == found) ValidationResult(true, null)
                else ValidationResult(false, "favorites.\n Expected:\n$expected\n Found:\n$found")
            }
        }
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // ColorSync is listed with an empty list, so it needs no type converters.
        return mutableMapOf(ColorSync::class to emptyList())
    }

    override fun clearAllTables() {
        // Deletes every row of favorites; false says there are no foreign keys to defer during the
        // clear.
        performClear(false, "favorites")
    }

    override fun savedColorsDao(): ColorSync {
        return savedColorsDaoLazy.value
    }

    private companion object {
        /**
         * This statement must agree with the columns in onValidateSchema, including the ''
         * defaults and the primary key, or a freshly created table fails validation.
         */
        const val CREATE_FAVORITES = "CREATE TABLE IF NOT EXISTS `favorites` (`identifier` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, `remoteIdentifier` TEXT NOT NULL DEFAULT '', " +
                "`createdDate` INTEGER NOT NULL, `pendingRemoteAction` TEXT NOT NULL DEFAULT '', " +
                "PRIMARY KEY(`identifier`))"
    }
}
