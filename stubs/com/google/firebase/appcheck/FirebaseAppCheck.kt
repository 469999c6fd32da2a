// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not to be had here): the
// instance per Firebase app and the provider types the app's factories implement (see
// app.appcheck.*ProviderFactory, which make tokens locally); no attestation service is asked.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp

class FirebaseAppCheck private constructor(val firebaseApp: FirebaseApp) {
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
