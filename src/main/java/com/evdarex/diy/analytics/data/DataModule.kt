package com.evdarex.diy.analytics.data

import android.app.Application
import android.content.Context
import app.observable.Observable
import app.recorder.EventRecorder
import app.serial.TypeDispatcher
import app.storage.StorageHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Declares the Koin bindings for analytics. Observable and FirebaseAnalytics are singletons, while
 * EventRecorder and StorageHolder are built anew on each request from the Context that Koin
 * resolves.
 */
val dataModule = module {
    // Typed explicitly as Observable, so consumers ask for Observable and receive the
    // TypeDispatcher built below.
    single<Observable> { provideAnalyticsService() }
    // get() resolves an Application from Koin, and this definition fails if none is registered.
    single { provideFirebaseAnalytics(get()) }
    factory { provideEventRecorder(get()) }
    factory { provideScreenTracker(get()) }
}

private fun provideFirebaseAnalytics(application: Application) = FirebaseAnalytics.getInstance(application)

private fun provideEventRecorder(context: Context) = EventRecorder(context)

private fun provideScreenTracker(context: Context) = StorageHolder(context)

private fun Scope.provideAnalyticsService(): Observable {
    // The Application is resolved but not passed on
    get<Application>()
    return TypeDispatcher()
}
