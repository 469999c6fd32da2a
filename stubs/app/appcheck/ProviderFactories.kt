// Stand-ins for Firebase App Check's provider factories, under the names the app's code uses: the
// debug provider (a debug secret kept per app) and the Play Integrity provider (Play's attestation,
// not to be had here). Both make a local token valid for one hour.
package app.appcheck

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken
import java.util.UUID

private class LocalToken(override val token: String) : AppCheckToken() {
    override val expireTimeMillis: Long = System.currentTimeMillis() + 60 * 60 * 1000L
}

private fun secret(firebaseApp: FirebaseApp): String {
    val prefs = firebaseApp.applicationContext.getSharedPreferences(
        "com.google.firebase.appcheck.debug.store." + firebaseApp.persistenceKey, Context.MODE_PRIVATE
    )
    return prefs.getString("secret", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("secret", it).apply() }
}

object DebugProviderFactory : AppCheckProviderFactory {
    override fun create(firebaseApp: FirebaseApp) = AppCheckProvider { Tasks.forResult(LocalToken("debug-" + secret(firebaseApp))) }
}

object IntegrityProviderFactory : AppCheckProviderFactory {
    override fun create(firebaseApp: FirebaseApp) = AppCheckProvider { Tasks.forResult(LocalToken("integrity-" + UUID.randomUUID())) }
}

/** The debug provider factory over the debug secret store; kind picks nothing more here. */
class DebugStoreProviderFactory(val kind: Int) : AppCheckProviderFactory by DebugProviderFactory
