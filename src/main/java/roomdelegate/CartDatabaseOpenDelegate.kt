/*
 * Gives Room the cart table's schema at version 2. createAllTables runs CREATE_CART, dropAllTables
 * removes the table, and onOpen ties the database's invalidation tracker to the opened connection.
 * onValidateSchema builds the columns this class expects and compares them with the table read
 * from the file. CREATE_CART and the validation map must describe the same columns, types,
 * nullability, key and defaults, or a freshly created table fails its own check.
 */
package roomdelegate

import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Creates and checks Cart.db's schema (version 2): the "cart" table. */
class CartDatabaseOpenDelegate(private val database: CartDatabase) :
    RoomOpenDelegate(2, "3bc4232885a2b8b7df3fffcf5f1714f7", "3bc4232885a2b8b7df3fffcf5f1714f7") {

    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes a repeated call on an existing table do nothing instead of failing.
        connection.execSQL(CREATE_CART)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cart`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each Column gives name, SQL type, not-null, primary-key position (1 for identifier, 0
        // for the rest) and default; peelStickQuantity's "0" must match DEFAULT 0 in CREATE_CART.
        val columns = mapOf(
            "identifier" to TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "name" to TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "availableTypes" to TableInfo.Column("availableTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "colorChipQuantity" to TableInfo.Column("colorChipQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "peelStickQuantity" to TableInfo.Column("peelStickQuantity", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY),
        )
        // Foreign keys and indices are expected as empty sets, so an index found on the table
        // makes the comparison fail.
        val expected = TableInfo("cart", columns, mutableSetOf(), mutableSetOf())
        val found = TableInfo.read(connection, "cart")
        // On a mismatch, the message holds both schemas so the differing column can be spotted,
        // and Room treats the false result as an error.
        return if (expected == found) ValidationResult(true, null)
        else ValidationResult(false, "cart.\n Expected:\n$expected\n Found:\n$found")
    }

    companion object {
        const val CREATE_CART = "CREATE TABLE IF NOT EXISTS `cart` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`availableTypes` TEXT NOT NULL, `colorChipQuantity` INTEGER NOT NULL, " +
            "`peelStickQuantity` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`identifier`))"
    }
}
