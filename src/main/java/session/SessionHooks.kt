package session

import modules.ModuleHandle
import setup.SessionArgs

/** Opens the store of a session from its arguments, and names the current session. */
interface SessionHooks {
    fun createSessionStore(args: SessionArgs): ModuleHandle

    fun getSessionId(): String?
}
