package app.session4

import androidx.room.RoomDatabase

/** The user table of User.db: one row holding the user's flags on this device. */
interface SessionHost {
    val database: RoomDatabase
}
