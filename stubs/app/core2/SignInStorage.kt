// Stand-in for Google Sign-In's stored account data (sign-in is not rebuilt here) under the name
// app/core2/ServiceHelper.kt uses: values kept in this app's preferences under a lock; no account is
// ever signed in by it.
package app.core2

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class SignInStorage private constructor(@JvmField val prefs: SharedPreferences) {
    @JvmField
    val lock: Lock = ReentrantLock()

    /** The default account's id, when one was stored. */
    fun loadDefaultAccount(): String? = read("defaultGoogleSignInAccount")

    fun read(key: String): String? {
        lock.lock()
        try {
            return prefs.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private var instance: SignInStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage = instance ?: SignInStorage(
            context.applicationContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
        ).also { instance = it }

        /** The key of an account's value: its name, ":" and the account id. */
        @JvmStatic
        fun keyFor(name: String, id: String?): String = "$name:$id"
    }
}
