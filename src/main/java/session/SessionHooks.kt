package session

import androidx.sqlite.db.SupportSQLiteOpenHelper
import setup.SessionArgs

/** Opens the store of a session from its arguments, and names the current session. */
interface SessionHooks {
    fun createSessionStore(args: SessionArgs): SupportSQLiteOpenHelper

    fun getSessionId(): String?
}
