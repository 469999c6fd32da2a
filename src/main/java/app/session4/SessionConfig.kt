package app.session4

import androidx.room.RoomDatabase

/** The profile table of User.db: the signed-in user's id and commerce profile id. */
interface SessionConfig {
    val delegate: RoomDatabase
}
