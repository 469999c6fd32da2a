package dao

import androidx.room.RoomDatabase
import app.session4.SessionConfig
import app.session4.SessionHost

/** The user table's access, as Room's generated code names it. */
class SessionHost_Impl(override val database: RoomDatabase) : SessionHost

/** The profile table's access, as Room's generated code names it. */
class SessionConfig_Impl(override val delegate: RoomDatabase) : SessionConfig
