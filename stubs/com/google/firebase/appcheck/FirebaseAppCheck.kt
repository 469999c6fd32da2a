// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not to be had here): the
// installed provider factory makes the app's attestation tokens, here locally (see
// app.appcheck.*ProviderFactory); no attestation service is asked.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

class FirebaseAppCheck private constructor(val firebaseApp: FirebaseApp) {
    private var provider: AppCheckProvider? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create(firebaseApp)
    }

    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> =
        provider?.getToken() ?: Tasks.forException(FirebaseException("No AppCheckProvider installed."))

    companion object {
        private val instances = HashMap<String, FirebaseAppCheck>()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        @Synchronized
        fun getInstance(firebaseApp: FirebaseApp): FirebaseAppCheck =
            instances.getOrPut(firebaseApp.name + firebaseApp.persistenceKey) { FirebaseAppCheck(firebaseApp) }
    }
}

fun interface AppCheckProviderFactory {
    fun create(firebaseApp: FirebaseApp): AppCheckProvider
}

fun interface AppCheckProvider {
    fun getToken(): Task<AppCheckToken>
}

abstract class AppCheckToken {
    abstract val token: String
    abstract val expireTimeMillis: Long
}
