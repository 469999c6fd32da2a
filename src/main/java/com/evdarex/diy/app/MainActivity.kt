package com.evdarex.diy.app

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.f1_2
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.localeUpdates.LocaleBroadcastReceiver
import f4.m
import app.credentials.DefaultLocaleProvider
import ki.a_2
import kotlinx.coroutines.launch
import l.h_2
import app.state.ActivityResult
import com.facebook.react.ReactApplication
import app.ui3.HomeViewModel
import app.ui3.MainScreenHost
import app.ui3.UpdateResultCallback
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import java.util.Locale
import app.colorupdate.StartupCoroutine
import app.experience.ExperienceResolver
import app.featureflags.FeatureFlags
import kotlinx.coroutines.CompletableDeferred
import org.koin.android.ext.android.inject

class MainActivity : h_2(R.layout.activity_main), a_2, MainScreenHost {
    private val hostActivity = this

    val deepLinkHandlerr by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyInjection.getDeepLinkHandler() }

    private val activityResultBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.provideActivityResultBus() }

    val appLaunchStatus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.provideAppLaunchTracker() }

    val updateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.makeUpdateManager() }

    lateinit var bottomNavView: BottomNavigationView

    /** The bottom bar, by the name the tabs' setup (StartupCoroutine case 21) gives it. */
    var bottomNav: BottomNavigationView
        get() = bottomNavView
        set(value) {
            bottomNavView = value
        }

    val deepLinkHandler get() = deepLinkHandlerr

    val destinationListener = DestinationListener()

    val bottomNavViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BottomNavViewModel(this, timerProvider) }

    /** The lite experience (outside the US and Canada) has neither the cart nor the account tab. */
    val featureToggles: ExperienceResolver by inject()

    /** The account tab shows only with the sign-in flow on. */
    val accountSettings: FeatureFlags by inject()

    // Completed once the nav controller is set up; the tabs' setup waits for it.
    private val navigationReady = CompletableDeferred<Unit>()

    suspend fun awaitStartup() = navigationReady.await()

    /** Takes a tab's graph out of the navigation graph and its item out of the bottom bar. */
    fun removeNavGraph(id: Int, navController: NavController) {
        val graph = navController.graph
        graph.findNode(id)?.let { graph.remove(it) }
        bottomNav.menu.removeItem(id)
    }

    val startupProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.makeTimerProvider() }
    private val timerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.makeWindowProvider() }
    private val flowStarter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.provideFlowStarter() }

    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController

    /**
     * This cast throws if the application is not a EvdarexApplication. A null host means lifecycle
     * events are not forwarded.
     */
    private val reactHost: com.facebook.react.ReactHost?
        get() {
            return (application as ReactApplication as EvdarexApplication).reactHost
        }

    val mainViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    private var isFirstLaunch = true

    /** Cleared once the first screen has shown; until then a first run keeps the splash. */
    var splashVisible = true

    // Lazy references for Broadcast
    private val localeReceiver: LocaleBroadcastReceiver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.provideLocaleBroadcastReceiver() }

    // The same callback is registered and unregistered, so the bus lets go of it on stop.
    private val recreateOnLocaleUpdate: () -> Unit = { recreate() }

    // Lazy reference for Event Bus
    private val localeEventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator.provideAnalyticsQueueRunner() }

    val localeProvider: DefaultLocaleProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLocator.provideAccessServices()
    }

    override fun a() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The base context is wrapped before any resources are read, so the whole activity uses the
     * provider's locale; a null base stays null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { context -> wrapLocaleContext(context) })
    }

    // Attaches the nav controller and sends users who have not finished onboarding there.
    private suspend fun setupNavigation() {
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // This cast throws if the container is not a NavHostFragment.
        navHostFragment = fragment as NavHostFragment
        navController = navHostFragment.navController
        // isFirstLaunch stays true only while onboarding is still pending.
        if (!startupProvider.hasCompletedOnboarding()) {
            navController.navigate(R.id.onboardingViewFragment, null, null)
        } else {
            isFirstLaunch = false
        }
        navigationReady.complete(Unit)
    }

    private fun setupWindow(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle WindowManager properties
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        la0.d_2.a.b("onCreate ${javaClass.simpleName}")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are republished so other components can observe them without overriding this
        // method.
        activityResultBus
            .setActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-apply the context wrapping logic
        wrapLocaleContext(this)
    }

    /**
     * This also changes the process-wide default locale as a side effect. Only the returned
     * context carries the new configuration; the passed context's configuration is copied, not
     * changed.
     */
    fun wrapLocaleContext(context: Context): Context {
        // 1. Pull the locale from the provider
        val desiredLocale = localeProvider.resolveLocale()
        
        // 2. Set the global default
        Locale.setDefault(desiredLocale)
        
        la0.d_2.a.h("Forcing locale to $desiredLocale")

        // 3. Create a configuration with the desired locale
        val config = Configuration(context.resources.configuration)
        config.setLocale(desiredLocale)

        // 4. Return the new context
        return context.createConfigurationContext(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val dispatcher = m(this)
        val theme = getTheme()
        val value = TypedValue()

        // 1. Try to resolve the specific attribute from attrs.xml
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val targetResourceId = value.resourceId

            // 2. If the attribute exists (not 0), set the theme
            if (targetResourceId != 0) {
                setTheme(targetResourceId)
            }
        }

        (window.decorView as ViewGroup).setOnHierarchyChangeListener(dispatcher.x0 as i5.a_2)
        dispatcher.v0 = UpdateResultCallback(this)

        val contentParent = findViewById<View>(android.R.id.content)!!;
        val currentObserver = contentParent.viewTreeObserver;

        // 2. Safely clean up the old dispatcher listener
        if (dispatcher.w0 != null && currentObserver.isAlive()) {
            currentObserver.removeOnPreDrawListener(dispatcher.w0 as i5.b);
        }

        // 3. Building and setting the new listener
        val newPreDrawListener = i5.b(dispatcher, contentParent);
        dispatcher.w0 = newPreDrawListener;

        currentObserver.addOnPreDrawListener(newPreDrawListener);
        // super.onCreate runs inside setupWindow, after the theme switch and listener setup. This
        // lets the post-splash theme apply before views inflate. It must be reached exactly once
        // per onCreate.
        setupWindow(savedInstanceState)
        // The bottom tabs and the deep-link handler are set up once navigation is.
        lifecycleScope.launch(block = StartupCoroutine(this, null, 21))
        try {
            mainViewModel.loadOnCreate()

            lifecycleScope.launch { setupNavigation() }
        } catch (e1: IllegalStateException) {
            la0.d_2.a.b(e1.toString())
            if (savedInstanceState == null) {
                lifecycleScope.launch { setupNavigation() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        reactHost?.onHostDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val dataString = intent.dataString
        // Only intents carrying a data URI reach the deep link handler; all others are ignored.
        if (dataString != null) {
            la0.d_2.a.m("Glassbox and React Investigation")
            la0.d_2.a.h("onNewIntent: ${intent.dataString} with activity")
            deepLinkHandlerr.processDeepLink(dataString.toUri())
        }
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.pauseHandler.onPause()
        reactHost?.onHostPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // loadingState must hold a Boolean here, otherwise the cast throws.
        val shouldReload = mainViewModel.loadingState.value as Boolean

        if (shouldReload) {
            la0.d_2.a.b("Recreating for locale change, navigating to home tab.")

            // navController is assigned inside a coroutine, so it may still be unset at this
            // point. Reading it unset would throw UninitializedPropertyAccessException.
            if (::navController.isInitialized) {
                val navController = this.navController
                val backStack = navController
                val currentEntry = backStack.currentBackStackEntry
                val st = currentEntry?.destination

                if (st != null) {
                    val parentNavGraph=st.parent?.id

                    // The cart start destination is re-shown only when the current screen belongs
                    // to the cart graph.
                    if(parentNavGraph== R.id.cartNavGraph)
                    {
                        val cartGraphId=backStack.graph.findNode(R.id.cartNavGraph)
                        val navigationPathList = cartGraphId as? NavGraph
                        navigationPathList?.let { cartGraphId ->
                            val cartStartDestination = cartGraphId.startDestinationId
                            val navOptions = NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .setPopUpTo(R.id.cartNavGraph, true)
                                .build()
                            navController.navigate(cartStartDestination, null, navOptions)
                        }
                    }
                }
            }
            // Clearing the flag means this block runs once per recreation.
            mainViewModel.loadingState.value = false
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Pending deep links are consumed only after the activity has fully resumed.
        deepLinkHandlerr.consumeDeeplink()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.refreshOnResume()
        mainViewModel.syncOnResume()
        reactHost?.onHostResume(null)
    }

    override fun onStart() {
        super.onStart()
        updateManager.reset(
            updateLauncher = this.registerForActivityResult(f1_2(5),
                UpdateResultCallback(this)
            )
        )

        // 1. Start monitoring for updates
        updateManager.trackAppUpdate()

        // 2. Register the BroadcastReceiver (flag 4: not exported)
        ContextCompat.registerReceiver(hostActivity, localeReceiver, IntentFilter("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Recreating the activity runs attachBaseContext again, which picks up the new locale.
        localeEventBus.registerForever(IntentFilter("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED"), recreateOnLocaleUpdate)
        reactHost?.onHostResume(null)
    }

    override fun onStop() {
        super.onStop()
        // 3. Unregister so the receiver does not keep the activity context
        hostActivity.unregisterReceiver(localeReceiver)
        localeEventBus.unregister(recreateOnLocaleUpdate)
    }

    fun showToast(length: Int, message: String) {
        Toast.makeText(this, message, length).show()
    }
}
