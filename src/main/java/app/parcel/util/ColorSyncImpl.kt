/*
 * Reads and writes rows of the favorites table through Room's performSuspending. Reads run
 * read-only and outside a transaction, while writes run in a write transaction. A list of
 * identifiers becomes one "?" per identifier, bound as text in order. markDeleted only flags rows
 * with the DELETE action, while deleteByIdentifiers removes them outright.
 */
package app.parcel.util

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.account.SwitchFunction
import app.action.EditAction
import app.action.SavedColorEntityModel

/**
 * The saved colours' DAO over the "favorites" table of Favorites.db.
 */
class ColorSyncImpl(@JvmField val database: RoomDatabase) : ColorSync {

    /**
     * If an inserted row conflicts on a unique key, it replaces the existing row instead of
     * failing.
     */
    val insertAdapter = object : EntityInsertAdapter<SavedColorEntityModel>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `favorites` (`identifier`,`description`,`remoteIdentifier`,`createdDate`,`pendingRemoteAction`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SavedColorEntityModel) =
            bindRow(statement, entity)
    }

    /**
     * A conflict aborts this statement rather than replacing the other row.
     */
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<SavedColorEntityModel>() {
        override fun createQuery() =
            "UPDATE OR ABORT `favorites` SET `identifier` = ?,`description` = ?,`remoteIdentifier` = ?,`createdDate` = ?,`pendingRemoteAction` = ? WHERE `identifier` = ?"

        override fun bind(statement: SQLiteStatement, entity: SavedColorEntityModel) {
            bindRow(statement, entity)
            // The sixth placeholder is the WHERE key. The row is found by the entity's own
            // identifier, so the identifier it sets is the one it matched.
            statement.bindText(6, entity.identifier)
        }
    }

    /**
     * For example, ["a","b"] gives IN (?,?) with 1="a" and 2="b".
     */
    suspend fun findByIdentifiers(identifiers: List<String>): List<SavedColorEntityModel> =
        performSuspending(database, true, false) { connection ->
            read(connection, "SELECT * FROM favorites WHERE identifier IN (${placeholders(identifiers)})", identifiers)
        }

    override suspend fun getAll(): List<SavedColorEntityModel> =
        @Suppress("UNCHECKED_CAST")
        (performSuspending(database, true, false, SwitchFunction(7)) as List<SavedColorEntityModel>)

    override suspend fun getVisible(): List<SavedColorEntityModel> =
        @Suppress("UNCHECKED_CAST")
        (performSuspending(database, true, false, SwitchFunction(4)) as List<SavedColorEntityModel>)

    override suspend fun insertAll(items: List<SavedColorEntityModel>) {
        performSuspending(database, false, true, SyncWriteAction(this, items, 1))
    }

    /**
     * DELETE comes first in the argument list because the SET placeholder precedes the IN list.
     * For example, ["x","y"] binds 1=DELETE, 2="x" and 3="y".
     */
    override suspend fun markDeleted(identifiers: List<String>) {
        write("UPDATE favorites SET pendingRemoteAction = ? WHERE identifier IN (${placeholders(identifiers)})",
            listOf(EditAction.DELETE.name) + identifiers)
    }

    override suspend fun deleteByIdentifiers(identifiers: List<String>) {
        write("DELETE FROM favorites WHERE identifier IN (${placeholders(identifiers)})", identifiers)
    }

    override suspend fun deleteLocalDeleted() {
        performSuspending(database, false, true, SwitchFunction(3))
    }

    override suspend fun deleteAll() {
        performSuspending(database, false, true, SwitchFunction(6))
    }

    /**
     * Binds every argument as text from index 1 and runs the statement once. use closes it even if
     * binding or stepping throws.
     */
    private suspend fun write(sql: String, args: List<String>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
                // One step is enough for an UPDATE or DELETE, since no rows come back.
                statement.step()
            }
        }
    }

    companion object {
        /**
         * Binds the five columns in the order both queries list them. The update adds index 6 on
         * top.
         */
        private fun bindRow(statement: SQLiteStatement, entity: SavedColorEntityModel) {
            statement.bindText(1, entity.identifier)
            statement.bindText(2, entity.description)
            statement.bindText(3, entity.remoteIdentifier)
            statement.bindLong(4, entity.createdDate)
            statement.bindText(5, entity.pendingRemoteAction)
        }

        /**
         * For example, ["a","b","c"] gives "?,?,?", one placeholder per value to match the bound
         * arguments.
         */
        private fun placeholders(values: List<String>) = values.joinToString(",") { "?" }

        private fun read(connection: SQLiteConnection, sql: String, args: List<String>): List<SavedColorEntityModel> =
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
                // Columns are looked up by name, so the order of SELECT * does not matter. A
                // missing column throws.
                val identifier = getColumnIndexOrThrow(statement, "identifier")
                val description = getColumnIndexOrThrow(statement, "description")
                val remoteIdentifier = getColumnIndexOrThrow(statement, "remoteIdentifier")
                val createdDate = getColumnIndexOrThrow(statement, "createdDate")
                val pendingRemoteAction = getColumnIndexOrThrow(statement, "pendingRemoteAction")
                val rows = ArrayList<SavedColorEntityModel>()
                // step returns true once per matching row. Note that the model's constructor takes
                // createdDate first.
                while (statement.step()) {
                    rows.add(
                        SavedColorEntityModel(
                            statement.getLong(createdDate),
                            statement.getText(identifier),
                            statement.getText(description),
                            statement.getText(remoteIdentifier),
                            statement.getText(pendingRemoteAction)
                        )
                    )
                }
                rows
            }
    }
}
