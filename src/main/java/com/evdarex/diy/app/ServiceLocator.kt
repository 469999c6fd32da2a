package com.evdarex.diy.app

import app.build.AppUpdateFlow
import app.config.ConfigListener
import app.credentials.DefaultLocaleProvider
import app.nav.deeplink.DeepLinkNavigator
import app.state.StateHolder
import app.ui3.FragmentVisibilityTracker
import com.evdarex.diy.feature.cart.localeUpdates.LocaleBroadcastReceiver
import navigation.ReturningUsersFetcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import share.ShareHandler
import vouchers.VoucherRepository

/** What MainActivity takes from the app's object graph (Koin). */
object ServiceLocator : KoinComponent {
    fun provideActivityResultBus(): StateHolder = get()

    fun provideAppLaunchTracker(): ReturningUsersFetcher = get()

    fun makeUpdateManager(): AppUpdateFlow = get()

    /** The onboarding state behind hasCompletedOnboarding(). */
    fun makeTimerProvider(): VoucherRepository = get()

    fun makeWindowProvider(): FragmentVisibilityTracker = get()

    fun provideFlowStarter(): DeepLinkNavigator = get()

    fun provideLocaleBroadcastReceiver(): LocaleBroadcastReceiver = get()

    /** The local event bus the app-locale update is sent on. */
    fun provideAnalyticsQueueRunner(): ShareHandler = get()

    /** The locale the app shows; it needs no state, so it works before anything else is set up. */
    fun provideAccessServices(): DefaultLocaleProvider = DefaultLocaleProvider(ConfigListener())
}
