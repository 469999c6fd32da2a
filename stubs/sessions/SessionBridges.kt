@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Bridge for Firebase Sessions' internals (renamed in SuspendTask's cases 20 and 21): the settings
// that say whether sessions run, the initializer that reads them, and the service that stores the
// session data and falls back to a new session when the store fails.
package sessions

import androidx.datastore.core.DataStore
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDetails
import com.google.firebase.sessions.SessionGenerator

enum class SessionDataSource { STORED, FALLBACK }

abstract class SessionsInitializer {
    abstract val settings: Settings
    abstract val firebaseApp: FirebaseApp

    abstract class Settings {
        abstract val localOverrides: Source
        abstract val remoteSettings: Source

        abstract suspend fun updateSettings()
    }

    fun interface Source {
        fun sessionEnabled(): Boolean?
    }
}

abstract class SessionDataService {
    abstract val dataStore: DataStore<SessionData>
    abstract val sessionGenerator: SessionGenerator
    abstract val publisher: Publisher
    var currentSessionData: SessionData? = null

    abstract suspend fun mergeSessionData(current: SessionData): SessionData

    abstract fun needsNewSession(data: SessionData): Boolean

    abstract fun notifySessionChanged(sessionId: String, source: SessionDataSource)

    fun interface Publisher {
        fun logSession(details: SessionDetails)
    }
}
