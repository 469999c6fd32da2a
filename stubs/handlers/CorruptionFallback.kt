@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for Firebase sessions' corrupt settings handler (internal to Firebase) under the renamed name
// app/holder2/ObjectHolder.kt hands the data store: a corrupt file is replaced by the default settings.
package handlers

import android.util.Log
import androidx.datastore.core.CorruptionException
import com.google.firebase.sessions.settings.SessionConfigsSerializer

class CorruptionFallback(@Suppress("UNUSED_PARAMETER") kind: Int) : (CorruptionException) -> Any? {
    override fun invoke(error: CorruptionException): Any? {
        Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error)
        return SessionConfigsSerializer.defaultValue
    }
}
