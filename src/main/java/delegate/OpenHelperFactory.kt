/*
 * Builds and tears down the User database's schema for Room at version 5. createAllTables issues
 * four CREATE TABLE IF NOT EXISTS statements, and dropAllTables removes the same four. onOpen
 * hooks the invalidation tracker to each opened connection, so observers of these tables learn of
 * writes. The other lifecycle hooks do nothing, and schema validation accepts every database as it
 * is.
 */
package delegate

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evdarex.diy.service.user.data.database.model.UserDatabase

/**
 * User.db's schema at version 5, as Room's generated delegate makes it: the User row, the profile,
 * and the Cart and WishList tables that migrations 3 and 4 add.
 */
class OpenHelperFactory(private val database: UserDatabase) :
    RoomOpenDelegate(5, "5bbd9880c3918d677dd5b6fc8c633689", "5bbd9880c3918d677dd5b6fc8c633689") {
    override fun createAllTables(connection: SQLiteConnection) {
        // lastLoggedIn's DEFAULT 0 lets inserts that leave it out still meet its NOT NULL rule.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, " +
                "`lastLoggedIn` BIGINT NOT NULL DEFAULT 0, `sessionToken` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`uid` TEXT NOT NULL, `commerceId` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        // Cart rows are keyed by commerceItemId and linked to a profile only through the profileId
        // text, with no foreign key.
        connection.execSQL(
            "create table if not exists `Cart` (`commerceItemId` TEXT NOT NULL, `productId` TEXT DEFAULT NULL, `quantity` INTEGER DEFAULT 0, " +
                "`price` REAL DEFAULT 0.0, `paybackCredits` REAL DEFAULT 0.0, `imageUrl` TEXT DEFAULT NULL, `productName` TEXT DEFAULT NULL, " +
                "`dated` BIGINT NOT NULL DEFAULT 0, `profileId` TEXT NOT NULL, PRIMARY KEY(`commerceItemId`))",
        )
        connection.execSQL(
            "create table if not exists `WishList` (`productId` TEXT NOT NULL, `quantity` INTEGER DEFAULT 0, `price` REAL DEFAULT 0.0, " +
                "`imageUrl` TEXT DEFAULT NULL, `productName` TEXT DEFAULT NULL, `dated` BIGINT NOT NULL DEFAULT 0, `profileId` TEXT NOT NULL, " +
                "PRIMARY KEY(`productId`))",
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // This list must name the same four tables that createAllTables makes, or a destructive
        // reset would leave stale tables behind.
        for (table in listOf("User", "profile", "Cart", "WishList")) {
            connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
}
