/*
 * Room database for the cart, with one DAO accessor and a clear limited to the cart table.
 */
package com.evdarex.diy.service.palette.data.datasource.database;

import app.core4.CartDao;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

public abstract class CartDatabase extends RoomDatabase {

    public abstract CartDao cartDao();

    @Override
    public void clearAllTables() {
        // Any new table must be listed here, or clearAllTables leaves it intact.
        performClear(false, "cart");
    }

    /** Lets the schema delegate (roomdelegate.CartDatabaseOpenDelegate) start change tracking on open. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
