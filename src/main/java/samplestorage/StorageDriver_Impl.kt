/*
 * Reads and writes SampleRow values in the samples table through Room's connection API. Each call
 * runs inside performSuspending: the two reads ask for a read-only connection without a
 * transaction, and the two writes for a writable one inside a transaction. Both reads share read,
 * which turns result rows into SampleRow by column name.
 */
package samplestorage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The Room implementation of [StorageDriver] over the "samples" table. */
class StorageDriver_Impl(val database: RoomDatabase) : StorageDriver {

    /**
     * INSERT OR REPLACE makes a row whose sku (the primary key) is already stored overwrite the
     * old row, as replaceAll promises.
     */
    private val insertAdapter = object : EntityInsertAdapter<SampleRow>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `samples` (`sku`,`itemType`,`basePrice`,`description`,`color`,`origin`) VALUES (?,?,?,?,?,?)"

        // Bind positions start at 1 and follow the column order in createQuery; changing one
        // without the other puts values in the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: SampleRow) {
            statement.bindText(1, entity.sku)
            statement.bindText(2, entity.itemType)
            statement.bindDouble(3, entity.basePrice)
            statement.bindText(4, entity.description)
            statement.bindText(5, entity.color)
            statement.bindText(6, entity.origin)
        }
    }

    override suspend fun readAll(): List<SampleRow> =
        performSuspending(database, true, false) { read(it, "SELECT * FROM samples", emptyList()) }

    override suspend fun getSamples(color: String): List<SampleRow> =
        performSuspending(database, true, false) { read(it, "SELECT * FROM samples WHERE color = ?", listOf(color)) }

    override suspend fun replaceAll(rows: List<SampleRow>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, rows) }
    }

    override suspend fun deleteBySkus(skus: List<String>) {
        // With no skus there is nothing to delete, so it returns without opening a connection.
        if (skus.isEmpty()) return
        // One placeholder per sku: three skus give "sku IN (?,?,?)", and each sku is then bound at
        // its position.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM samples WHERE sku IN (${skus.joinToString(",") { "?" }})").use { statement ->
                skus.forEachIndexed { index, sku -> statement.bindText(index + 1, sku) }
                // A single step runs the DELETE, which yields no rows.
                statement.step()
            }
        }
    }

    /**
     * Binds args in order, looks up each column's index by name once (throwing if a column is
     * missing), then reads every row with those indices.
     */
    private fun read(connection: SQLiteConnection, sql: String, args: List<String>): List<SampleRow> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            val sku = getColumnIndexOrThrow(statement, "sku")
            val itemType = getColumnIndexOrThrow(statement, "itemType")
            val basePrice = getColumnIndexOrThrow(statement, "basePrice")
            val description = getColumnIndexOrThrow(statement, "description")
            val color = getColumnIndexOrThrow(statement, "color")
            val origin = getColumnIndexOrThrow(statement, "origin")
            val rows = ArrayList<SampleRow>()
            // step returns false after the last row, so a query that matches nothing gives an
            // empty list.
            while (statement.step()) {
                rows.add(
                    SampleRow(
                        statement.getText(sku),
                        statement.getText(itemType),
                        statement.getDouble(basePrice),
                        statement.getText(description),
                        statement.getText(color),
                        statement.getText(origin),
                    )
                )
            }
            rows
        }
}
