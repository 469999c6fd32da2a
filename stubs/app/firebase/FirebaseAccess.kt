// Stand-in for a Firebase component reached through its provider (the component is not identified), written from app/holder/TaggedHolder.kt's calls.
package app.firebase

import app.firebase.core.FirebaseApp

/** Firebase access for one Firebase app: one instance per app name. */
class FirebaseAccess private constructor(@JvmField val app: FirebaseApp) {
    companion object {
        private val byApp = HashMap<String, FirebaseAccess>()

        @JvmStatic
        fun get(app: FirebaseApp): FirebaseAccess = synchronized(byApp) { byApp.getOrPut(app.name) { FirebaseAccess(app) } }
    }
}
