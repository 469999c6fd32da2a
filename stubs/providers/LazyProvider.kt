// Bridge for a renamed library name (app/holder2/ObjectHolder.kt): Firebase sessions' Dagger factory.
package providers

typealias LazyProvider = com.google.firebase.sessions.dagger.internal.Factory<Any?>
