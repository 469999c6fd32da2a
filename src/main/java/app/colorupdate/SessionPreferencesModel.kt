package app.colorupdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The model SuspendTask case 8 starts (the first commit names it ColorDataViewModel there, whose
 * members are others): it keeps the latest session its config sends, observes the preferences for a
 * signed-in session and otherwise shows the generic error dialog.
 */
abstract class SessionPreferencesModel {
    abstract val config: Config
    abstract var session: Session
    abstract val dialogController: DialogController

    interface Config {
        val updates: Flow<Session>

        suspend fun observePreferences()
    }

    fun interface Session {
        suspend fun isLoggedIn(): Boolean
    }

    interface DialogController {
        val events: MutableStateFlow<Any?>
    }
}
