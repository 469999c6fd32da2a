// Bridge for a renamed library name: dq.g_2 is Firebase Remote Config's settings.
package dq

typealias g_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
