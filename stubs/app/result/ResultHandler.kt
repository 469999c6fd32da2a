// Stand-in for a renamed library interface (a provider of a Firebase component), written from app/holder/TaggedHolder.kt's override.
package app.result

import app.firebase.FirebaseAccess

/** Provides the Firebase access of the app it was made for. */
interface ResultHandler {
    fun get(): FirebaseAccess
}
