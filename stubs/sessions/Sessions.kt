// Stand-in for Firebase Sessions' component and shared session repository (their internals, renamed
// in the callers; not rebuilt): the repository a component hands out, and the session it keeps fresh.
package sessions

import javax.inject.Provider

interface SessionsComponent

class SessionsComponentImpl(val sharedSessionRepositoryProvider: Provider<SharedSessionRepository>) : SessionsComponent

class SharedSessionRepository {
    /** Whether a session runs; only a running session is refreshed. */
    var isActive: Boolean = false

    /** When the running session was last refreshed, in epoch milliseconds. */
    var lastUpdated: Long = 0L
        private set

    fun update() {
        lastUpdated = System.currentTimeMillis()
    }
}
