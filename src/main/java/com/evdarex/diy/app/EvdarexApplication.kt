package com.evdarex.diy.app

import android.app.Application

import analytics.AnalyticsModule

import app.work.c_2

import com.facebook.react.PackageList
import reacthost.DefaultNewArchitectureEntryPoint.load
import reacthost.DefaultReactHost.getDefaultReactHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import reacthost.SoLoader
import app.logging.LogLevel

import com.google.firebase.FirebaseApp

import glassbox.GlassboxInitializer

import java.io.IOException

import kochava.KochavaModule

import launchdarkly.LaunchDarklyModule

import logging.LogTree

import lytics.LyticsModule

import com.facebook.react.ReactApplication

import permissions.PermissionChecker
import permissions.PermissionCheckerOwner

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.di.appModules

import timber.log.Timber

import worker.ColorWorkerManager

class EvdarexApplication : Application(), ReactApplication, c_2, PermissionCheckerOwner {
    private val unusedModule: Lazy<LaunchDarklyModule> = inject()

    /**
     * inject() only returns a Lazy; Koin resolves each of these on its first .value read, so none
     * may be read before startKoin runs in onCreate.
     */
    private val analyticsModule: Lazy<AnalyticsModule> = inject()
    private val kochavaModule: Lazy<KochavaModule> = inject()
    private val lyticsModule: Lazy<LyticsModule> = inject()
    private val glassboxInitializer: Lazy<GlassboxInitializer> = inject()
    private val launchDarklyModule: Lazy<LaunchDarklyModule> = inject()
    private val colorWorkerManager: Lazy<ColorWorkerManager> = inject()
    private val logTree: Lazy<LogTree> = inject()

    /** Checks the runtime permissions the colour tools ask for (their domain module reads it). */
    override val permissionChecker = PermissionChecker(this)

    /**
     * Built on first access in onCreate, which comes after SoLoader.init, so the host's native
     * libraries can load.
     */
    override val reactHost by lazy {
        getDefaultReactHost(this, PackageList(this).packages)
    }

    override fun onCreate() {
        super.onCreate()

        Timber.tag("Glassbox and React Investigation")

        //React Native initialization
        Timber.d("SoLoader invocation")
        try {
            SoLoader.init(this, OpenSourceMergedSoMapping)
        } catch (e: IOException) {
            // Wraps the checked IOException so a failed native-library setup stops app start here.
            throw RuntimeException(e)
        }

        // Applies the feature flag overrides for the configured React Native release level
        load()
        reactHost.start()

        Timber.tag("React Native")
        Timber.d("started react host")

        // The app-level module builds its remote config loader at start, which needs the default
        // FirebaseApp. FirebaseInitProvider makes it before onCreate on a device; a host that
        // creates providers after onCreate (Robolectric) gets it here. A second call returns it.
        FirebaseApp.initializeApp(this)

        // Must run before the first .value read below, or the injected lookups fail.
        startKoin {
            androidContext(this@EvdarexApplication)
            modules(appModules)
        }
        // Log calls made before this point reach no tree planted here.
        Timber.plant(logTree.value)

        lyticsModule.value.startLyticsTracker()
        analyticsModule.value.initialize()
        glassboxInitializer.value.initGlassBox()
        startKochavaTracker()

        // Reading the client creates it
        launchDarklyModule.value.client

        colorWorkerManager.value.schedule()

    }

    fun startKochavaTracker() {
        val kochava = kochavaModule.value
        kochava.tracker.setLogLevel(LogLevel.WARN)
        kochava.tracker.startWithAppGuid(kochava.context, "YOUR_KOCHAVA_APP_GUID")
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
