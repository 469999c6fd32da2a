// Bridge for a renamed library name: Firebase's default app, through which components are found.
package appcore

import com.google.firebase.FirebaseApp

object AppRegistry {
    /** The default Firebase app; throws IllegalStateException while none is set up. */
    @JvmStatic
    fun getDefault(): FirebaseApp = FirebaseApp.getInstance()
}
