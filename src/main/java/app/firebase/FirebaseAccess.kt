package app.firebase

import com.google.firebase.FirebaseApp

/** The app's access to one Firebase app, one per app name. */
class FirebaseAccess private constructor(val app: FirebaseApp) {
    companion object {
        private val instances = HashMap<String, FirebaseAccess>()

        @JvmStatic
        fun get(app: FirebaseApp): FirebaseAccess = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAccess(app) }
        }
    }
}
