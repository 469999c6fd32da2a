@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Bridge for a renamed library name (app/holder2/ObjectHolder.kt): Firebase sessions' settings
// serializer (internal to Firebase sessions).
package sessions

import com.google.firebase.sessions.settings.SessionConfigsSerializer

class SessionSerializer private constructor() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val INSTANCE: androidx.datastore.core.Serializer<Any?> = SessionConfigsSerializer as androidx.datastore.core.Serializer<Any?>
    }
}
