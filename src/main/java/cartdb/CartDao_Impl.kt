/*
 * Reads and writes the cart table through Room on the given database. Each call goes through
 * performSuspending with read-only and transaction flags, or through createFlow for the observed
 * read. getAll and observeAll share selectAll, so both build rows the same way. The insert adapter
 * stores availableTypes as text through TypeListConverter, and selectAll turns that text back into
 * a list, so the two conversions must stay in step.
 */
package cartdb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cart.CartItemEntityModel
import app.converters.TypeListConverter
import app.core4.CartDao
import kotlinx.coroutines.flow.Flow

/** The Room implementation of [CartDao] over the "cart" table. */
class CartDao_Impl(val database: RoomDatabase) : CartDao {

    /**
     * With INSERT OR REPLACE, a row that clashes with an existing key replaces the old row instead
     * of failing, so re-adding an item overwrites its name, types and quantities.
     */
    private val insertAdapter = object : EntityInsertAdapter<CartItemEntityModel>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `cart` (`identifier`,`name`,`availableTypes`,`colorChipQuantity`,`peelStickQuantity`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CartItemEntityModel) {
            statement.bindText(1, entity.identifier)
            statement.bindText(2, entity.name)
            // The list is bound as one text column, and selectAll reads it back with
            // TypeListConverter.fromString.
            statement.bindText(3, TypeListConverter.toString(entity.availableTypes))
            statement.bindLong(4, entity.colorChipQuantity.toLong())
            statement.bindLong(5, entity.peelStickQuantity.toLong())
        }
    }

    /**
     * The flags are read-only and no transaction: a single SELECT needs no transaction.
     */
    override suspend fun getAll(): List<CartItemEntityModel> =
        performSuspending(database, true, false, ::selectAll)

    /**
     * createFlow watches the "cart" table and runs selectAll again after each change to it, so the
     * flow emits the whole table every time.
     */
    override fun observeAll(): Flow<List<CartItemEntityModel>> =
        createFlow(database, false, arrayOf("cart"), ::selectAll)

    override suspend fun insertAll(items: List<CartItemEntityModel>) {
        // This write runs inside a transaction, so a failure partway through inserts none of the
        // list.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, items) }
    }

    override suspend fun deleteItems(identifiers: List<String>) {
        // An empty list returns before any SQL runs, because "IN ()" with no values is not valid
        // SQLite.
        if (identifiers.isEmpty()) return
        // One placeholder is made per identifier. For three ids this gives "?,?,?", and the ids
        // are bound to indexes 1, 2 and 3, because statement indexes start at 1.
        val placeholders = identifiers.joinToString(",") { "?" }
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM cart WHERE identifier IN ($placeholders)").use { statement ->
                identifiers.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            }
        }
    }

    /**
     * This clears every row in one transaction; observers of observeAll then get an empty list.
     */
    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM cart").use { it.step() }
        }
    }

    /**
     * Column indexes are looked up by name once, before the loop, so the query does not depend on
     * column order in "SELECT *".
     */
    private fun selectAll(connection: SQLiteConnection): List<CartItemEntityModel> =
        connection.prepare("SELECT * FROM cart").use { statement ->
            val identifier = getColumnIndexOrThrow(statement, "identifier")
            val name = getColumnIndexOrThrow(statement, "name")
            val availableTypes = getColumnIndexOrThrow(statement, "availableTypes")
            val colorChipQuantity = getColumnIndexOrThrow(statement, "colorChipQuantity")
            val peelStickQuantity = getColumnIndexOrThrow(statement, "peelStickQuantity")
            val rows = ArrayList<CartItemEntityModel>()
            while (statement.step()) {
                rows.add(
                    CartItemEntityModel(
                        statement.getText(identifier),
                        statement.getText(name),
                        TypeListConverter.fromString(statement.getText(availableTypes)),
                        statement.getLong(colorChipQuantity).toInt(),
                        statement.getLong(peelStickQuantity).toInt(),
                    )
                )
            }
            rows
        }
}
