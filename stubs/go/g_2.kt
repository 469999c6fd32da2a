// Bridge for an obfuscated name: Firebase's FirebaseApp; d() is the default app, b(type) the component
// of that type its registry holds (null when none is registered).
package go

import com.google.firebase.FirebaseApp

class g_2(private val app: FirebaseApp) {
    fun <T> b(type: Class<T>): T? = app.get(type)

    companion object {
        fun d(): g_2 = g_2(FirebaseApp.getInstance())
    }
}
