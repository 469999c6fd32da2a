package app.result

import app.firebase.FirebaseAccess

/** Provides the Firebase access of the app it was made for. */
interface ResultHandler {
    fun get(): FirebaseAccess
}
