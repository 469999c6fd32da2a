package com.evdarex.diy.service.user.data.database.model

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.session4.SessionConfig
import app.session4.SessionHost

/** User.db: the signed-in user's row and profile, the user's commerce cart and wish list. */
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): SessionHost

    abstract fun profileDao(): SessionConfig

    override fun clearAllTables() {
        performClear(false, "User", "profile", "Cart", "WishList")
    }

    /** Lets the schema delegate start change tracking when the database opens. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
