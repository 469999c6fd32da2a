/*
 * Holds many unrelated coroutine bodies in one suspend function object and picks one by caseID
 * each time it runs. value is the object that case works on, cast to the type it expects, and
 * index is an extra int. Callers launch an instance as a CoroutineScope block; invoke(scope)
 * forwards to invokeCase, whose result is the chosen case's value. Most cases return Unit, case 2
 * returns the awaited result and case 11 returns a preferences map. The three fields are
 * read-only, and a caseID paired with the wrong kind of value fails with ClassCastException at
 * that case's cast.
 */
package app.colorupdate

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ui.setupWithNavController
import app.automation.StartupTask
import appstate.RegistrationRequest
import cache.LocalCache
import callbacks.ActivityCallback
import app.cart.ui.PromoViewModel
import app.colors2.ColorCollection
import app.screen.StoreModel
import adapters.SampleViewModel
import adapters.State as SampleState
import colorlists.ColorListViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.feature.cart.domain.checkout.CartPromo
import com.urbanairship.Airship
import com.urbanairship.UALog
import common.ActivityTask
import common.ColorItem
import common.MappedCollector
import common.MappedFlow
import common.ViewModelTask
import core.RootCheck
import checkout.contact.LoadState
import checkout.contact.ContentViewModel as CouponViewModel
import checkout.steps.refreshCart
import events.EventRelay
import flows.collectIn
import handlers.FlowObserver
import handlers.InteractionCollector
import handlers.StateCollector
import home.HomeRefreshViewModel
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.HideLoading
import loading.ShowLoading
import messaging.PushManager
import repository.result.Failure
import repository.result.Success
import registration.RegistrationTrigger
import relay.EventCollector
import samples.AddSampleToCartEvent
import cart.ColorFilter as SampleType
import sampleselection.SampleSelectionState
import sampleselection.SampleSelectionViewModel
import sampleselection.toSampleOption
import app.favorites.ui.SavedColorsViewModel
import session.SessionRestorer
import shipping.ShippingViewModel
import snackbars.SnackbarMessage as SnackBarMessage
import storage.PreferencesStore
import sync.SyncViewModel
import synctasks.SyncTask
import tasks.ScopedTask
import utils.initialize
import kotlin.coroutines.Continuation
import utils.colorNumberKey

// index is the item index captured by the scroll cases 9 and 12
class StartupCoroutine(val value: Any?, private val index: Int, val caseID: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes index at 0, so cases 9 and 12 built through this constructor use position 0.
     */
    constructor(value: Any?, caseID: Int) : this(value, 0, caseID)

    /** As the callers launch it: the continuation is not kept. */
    constructor(value: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseID: Int) : this(value, 0, caseID)

    /** Launched as a coroutine's block: runs the case in that scope. */
    override suspend fun invoke(scope: CoroutineScope) {
        // The upcast to Any? selects the invokeCase overload instead of calling this override
        // again, and that overload's result is dropped because a launched block returns Unit.
        invoke(scope as Any?)
    }

    /**
     * The receiver argument is never read; only value, index and caseID decide what runs and what
     * is returned.
     */
    @JvmName("invokeCase")
    suspend operator fun invoke(receiver: Any?): Any? {
        // Any caseID outside 0 to 28 falls to the else branch, which casts value to EventRelay.
        return when (caseID) {
            0 -> {
                val viewModel = value as ColorUpdateViewModel
                // The button is disabled before the stage runs and enabled only after it, so it
                // cannot start a second run while runStage is still suspended. If runStage
                // throws, both later updates are skipped.
                viewModel.uiState.update { it.copy(isEnabled = false) }
                viewModel.isLoading.value = true
                viewModel.runStage()
                viewModel.isLoading.value = false
                viewModel.uiState.update { it.copy(isEnabled = true) }
                Unit
            }

            1 -> {
                val node = value as g3.h0_2
                with(node.w0) { node.invoke() }
                Unit
            }

            // Returns the Deferred's result as this case's result; if the Deferred failed, await
            // rethrows its exception here.
            2 -> (value as Deferred<*>).await()

            // Builds one add-to-cart event from a snapshot of the sample screen's state; the
            // snapshot is taken once and reused for every field.
            3 -> {
                val viewModel = value as SampleViewModel
                val state = viewModel.uiState.value as SampleState
                val samplesInCart = state.samplesInCart
                val brandName = state.colorIdentifier.colorNumberKey()
                val colorName = state.getName()
                // hexCode holds each sample's type, one entry per sample in state.samples, in the
                // same order.
                val hexCode = state.samples.map { it.type }

                // Adds the in-cart samples of type CC to ccQuantityInCart; for example, 2 such
                // samples and a quantity of 1 give 3.
                val sampleQuantity =
                    samplesInCart.count { it.type == SampleType.CC } +
                            state.ccQuantityInCart

                // Computed the same way for type PS with psQuantityInCart, so the two totals never
                // mix types.
                val peelSticksQuantity =
                    samplesInCart.count { it.type == SampleType.PS } +
                            state.psQuantityInCart

                viewModel.imageSource.addSamples(
                    listOf(
                        AddSampleToCartEvent(
                            brandName,
                            colorName,
                            hexCode,
                            sampleQuantity,
                            peelSticksQuantity,
                        )
                    )
                )

                // Reads uiState again after addSamples has returned, so the flag reflects the
                // state after the add; no snackbar is posted when it is false.
                if ((viewModel.uiState.value as SampleState).showSnackBar) {
                    viewModel.uploadRepository.state.update {
                        SnackBarMessage(R.string.snackbar_message_color_added_to_cart, null, 5)
                    }
                }

                // Analytics reads a third snapshot, so it logs the identifier and name current at
                // this point, which may differ from the values in the event.
                val currentState = viewModel.uiState.value as SampleState
                viewModel.analytics.logAddToCart(
                    listOf(currentState.colorIdentifier),
                    listOf(currentState.getName())
                )

                Unit
            }

            // first suspends until an emission matches the predicate, so the callback runs at most
            // once and never runs if the coroutine is cancelled first.
            4 -> {
                // Wait for Airship to be ready.
                Airship.b.first { it }
                (value as (Airship) -> Unit).invoke(Airship.a)
                Unit
            }

            // The call's result becomes this case's result.
            5 -> Airship.a.n(value as i50.a_2)

            6 -> {
                val viewModel = value as PromoViewModel
                // promo stays null when cart promos are disabled or none is returned, so the
                // update below then clears any promo shown earlier.
                var promo: CartPromo? = null
                if (viewModel.promoPricing.isCartPromoEnabled()) {
                    val promotion = viewModel.promoPricing.getCartPromo()
                    if (promotion != null) {
                        // The host depends on the debug-build flag, and the promo's relative
                        // ctaLink is appended to it.
                        val baseUrl =
                            when {
                                viewModel.promoAnalytics.isDebugBuild() -> "https://qa-www.paint-store.example"
                                else -> "https://www.paint-store.example"
                            }
                        val url =
                            when {
                                // An empty ctaLink stays empty instead of becoming the bare host;
                                // a link of "/sale" becomes the host followed by "/sale".
                                promotion.content.ctaLink.length > 0 ->
                                    baseUrl + promotion.content.ctaLink
                                else -> ""
                            }

                        promo = promotion.copy(
                            content = promotion.content.copy(
                                ctaLink = url
                            )
                        )
                    }
                }

                viewModel.promoState.update {
                    it.copy(
                        promo = promo
                    )
                }

                // Runs after promoState has been set, whether or not a cart promo was found.
                viewModel.loadPromos()

                Unit
            }

            7 -> {
                // Restores the cart once, from the user id and the cartId in the session state's
                // value at this moment; later session changes are not observed here.
                val restorer = value as SessionRestorer
                val cartSync = restorer.cartSync
                val session = restorer.sessionStore.state.value
                val userId = restorer.user.id
                cartSync.service.restore(userId, session.cartId)

                Unit
            }

            8 -> {
                val viewModel = value as SampleSelectionViewModel
                val locationRepository = viewModel.locationRepository
                // The fetched items are mapped to options, then split by availability; an option
                // available in both forms appears in both lists.
                val carts = viewModel.cartSamplesRepository.fetchItems()
                val items = carts.map { it.toSampleOption() }
                val ccItems = items.filter { it.ccOption.isAvailable }
                val psItems = items.filter { it.psOption.isAvailable }
                val latitude = locationRepository.state.value.latitude
                val longitude = locationRepository.state.value.longitude
                // Replaces the whole selection state with the new lists and the current
                // coordinates, dropping anything held before.
                val newState = SampleSelectionState(ccItems, psItems, latitude, longitude)
                viewModel.state.update { newState }
                Unit
            }

            9 -> {
                (value as l1.a0_2).j(index)
                Unit
            }

            10 -> {
                val viewModel = value as StartupTask
                val state = viewModel.state
                val debugInfoProvider = viewModel.debugInfoProvider
                // The flag is set before the emit, so a later run of this case on the same
                // StartupTask skips registration even if this emit is still suspended.
                if (!viewModel.hasRegisteredApp) {
                    viewModel.hasRegisteredApp = true
                    viewModel.registrationRequests.emit(
                        RegistrationRequest(RegistrationTrigger.APP_INIT, null, 6)
                    )
                    if (debugInfoProvider.isDebug) {
                        state.update { currentState ->
                            val context = debugInfoProvider.context
                            // In debug builds the installed package's version code is stored as
                            // text, or "-1" when packageInfo is null.
                            val packageInfo =
                                context.packageManager.getPackageInfo(context.packageName, 0)
                            currentState.copy(
                                localHexVersion = (packageInfo?.longVersionCode ?: -1L).toString(),
                            )
                        }
                    }
                }

                // Each source is wrapped with its own mapping id, so the single StateCollector can
                // tell emissions from the three flows apart.
                val combine =
                    merge(
                        MappedFlow(state, 12),
                        MappedFlow(viewModel.localDataRepository.hexVersion, 13),
                        MappedFlow(viewModel.updateRepository.updateInfo, 14),
                    )

                // Suspends this case until every merged flow completes, or until the coroutine is
                // cancelled.
                combine.collect(StateCollector(7, viewModel))

                Unit
            }

            11 -> {
                // Takes the first preferences snapshot; if the flow completes without emitting, an
                // empty map is returned instead.
                val preferences = (value as PreferencesStore).dataStore.data.firstOrNull()
                preferences?.asMap() ?: emptyMap<Any, Any>()
            }

            12 -> {
                val state = value as m1.x_2
                val position = state.d
                // The reset branch runs when either read differs from the target pair (index, 0);
                // with index 5, reads of 5 and 0 skip it, while 5 and 3 run it.
                if (position.b.h() != index || position.c.h() != 0) {
                    val prefetch = state.m
                    prefetch.d()
                    prefetch.b = null
                }
                position.a(index, 0)
                position.e = null
                state.j?.k()
                Unit
            }

            13 -> {
                // The message is logged before the registrar update, so it appears even if the
                // update fails.
                UALog.i {
                    "Push Message: received message"
                }
                (value as PushManager).registrar.update()
                Unit
            }

            14 -> {
                initialize(value as Context)
                Unit
            }

            // Hands a new SyncTask bound to this view model to the request runner; the case
            // finishes when execute returns.
            15 -> {
                val viewModel = value as SyncViewModel
                viewModel.requestRunner.execute(SyncTask(viewModel, null, 2))
                Unit
            }

            16 -> {
                (value as Flow<*>).collect()
                Unit
            }

            17 -> {
                val viewModel = value as CouponViewModel
                viewModel.checkoutAnalytics.trackCouponStep(viewModel.uiState.value.checkout.coupon)
                // The coupon step is tracked and loading is shown before the input is checked, so
                // both happen even when there is no code.
                viewModel.loadingIndicator.post(ShowLoading)

                // With an empty promo code the cart is not refreshed; the screen is marked
                // complete and loading hidden before the early return.
                if (viewModel.promoCodeInput.state.value.code.length <= 0) {
                    viewModel.uiState.update { currentState ->
                        currentState.copy(screenState = LoadState.COMPLETE)
                    }
                    viewModel.loadingIndicator.post(HideLoading)

                    return Unit
                }

                // On Failure, screenState is not set here and handleError decides what the screen
                // shows; loading is hidden on both outcomes.
                when (val result = viewModel.cartRepository.refreshCart()) {
                    is Success ->
                        viewModel.uiState.update { currentState ->
                            currentState.copy(screenState = LoadState.COMPLETE)
                        }

                    is Failure -> viewModel.handleError(result)
                }
                viewModel.loadingIndicator.post(HideLoading)

                Unit
            }

            18 -> {
                val viewModel = value as ColorListViewModel
                val colors = viewModel.colorRepository.getColors(ColorCollection.Top50Interior.identifier)
                // Keeps at most the first 10 colors, fewer if the collection is shorter, and
                // prefixes each hex with '#', so "A1B2C3" becomes "#A1B2C3".
                val colorItems =
                    colors.take(10)
                        .map { color ->
                            ColorItem(
                                id = color.id,
                                name = color.name,
                                colorNumber = color.number,
                                hex = "#" + color.hex,
                                family = color.family,
                            )
                        }

                viewModel.uiState.update { currentState ->
                    currentState.copy(colors = colorItems)
                }
                Unit
            }

            19 -> {
                (value as LocalCache).dao.deleteAll()
                Unit
            }

            20 -> {
                val observer = value as FlowObserver
                // Suspends for as long as the observed source keeps emitting, passing each value
                // to the StateCollector tagged 11.
                observer.source.collect(StateCollector(11, observer))
                Unit
            }

            21 -> {
                val activity = value as MainActivity
                // bottomNav must be assigned first, because the navigation setup further down
                // reads it.
                activity.bottomNav = activity.findViewById<View>(R.id.bottomNav) as BottomNavigationView
                androidx.activity.r_2.a(activity)
                // Everything below waits until awaitStartup returns.
                activity.awaitStartup()

                if (RootCheck.isRooted()) {
                    val message = activity.getString(R.string.rooted_device_toast)
                    activity.showToast(1, message)
                    activity.finish()
                }

                activity.window.navigationBarColor =
                    activity.resources.getColor(R.color.tricornBlack, activity.theme)
                WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = false

                // The callback is set before the nav controller, and both are set before start, so
                // the handler is fully configured when it begins.
                activity.deepLinkHandler.callback = ActivityCallback(8, activity)
                val deepLinkHandler = activity.deepLinkHandler
                deepLinkHandler.navController = activity.navController
                deepLinkHandler.start()

                activity.navController.addOnDestinationChangedListener(activity.destinationListener)

                // Set after setupWithNavController, the item-selected listener replaces the one
                // NavigationUI installed, so selections are handled by bottomNavViewModel.
                activity.bottomNav.setupWithNavController(activity.navController)
                activity.bottomNav.setOnItemSelectedListener(activity.bottomNavViewModel)
                activity.bottomNav.setOnItemReselectedListener(activity.bottomNavViewModel)

                val navController = activity.navController
                // In lite mode the cart and account graphs are removed; the auth check below can
                // remove the account graph again on the same controller.
                if (activity.featureToggles.isLite()) {
                    activity.removeNavGraph(R.id.cartNavGraph, navController)
                    activity.removeNavGraph(R.id.accountNavGraph, navController)
                }

                val accountNavController = activity.navController
                if (!activity.accountSettings.isAuthFlowEnabled()) {
                    activity.removeNavGraph(R.id.accountNavGraph, accountNavController)
                }

                // Collects destination changes in the activity's lifecycleScope, so collection is
                // cancelled when the activity is destroyed.
                collectIn(
                    activity.destinationListener.destinations,
                    activity.lifecycleScope,
                    ActivityTask(activity, null, 3)
                )

                activity.bottomNavViewModel.startObserving()

                activity.window.setSoftInputMode(16)

                Unit
            }

            22 -> {
                val viewModel = value as ShippingViewModel
                viewModel.loadingIndicator.post(ShowLoading)

                // Each step returns early through handleFailure on its first Failure, so
                // analytics, the cart refresh and taxes run only after every step before them has
                // succeeded.
                when (val result = viewModel.addressRepository.validateAddress()) {
                    is Success -> Unit

                    is Failure -> {
                        viewModel.handleFailure(result)
                        return Unit
                    }
                }

                viewModel.checkoutAnalytics.trackShippingStep(
                    viewModel.uiState.value.checkout.shippingMethod,
                    false
                )

                when (val result = viewModel.cartRepository.refreshCart()) {
                    is Success -> Unit

                    is Failure -> {
                        viewModel.handleFailure(result)
                        return Unit
                    }
                }

                // The follow-up ViewModelTask is launched in viewModelScope only when taxes
                // update, and it runs on its own instead of being awaited here.
                when (val result = viewModel.taxRepository.updateTaxes()) {
                    is Success ->
                        viewModel.viewModelScope.launch(
                            block = ViewModelTask(viewModel, null, 16) as suspend CoroutineScope.() -> Unit
                        )

                    is Failure -> viewModel.handleFailure(result)
                }

                Unit
            }

            23 -> {
                val viewModel = value as HomeViewModel
                // The StateCollector tagged 12 is wrapped in a MappedCollector with id 27, which
                // receives each settings value first.
                viewModel.settingsRepository.state.collect(
                    MappedCollector(StateCollector(12, viewModel), 27)
                )
                Unit
            }

            24 -> {
                val viewModel = value as HomeRefreshViewModel
                // The colors sync starts only after the content refresh returns; if refresh
                // throws, the sync is skipped.
                viewModel.contentRepository.refresh()

                viewModel.colorsRepository.sync()

                Unit
            }

            25 -> {
                val viewModel = value as SavedColorsViewModel
                val sessionFlow = viewModel.authDataSource.getSessionFlow()
                sessionFlow.collect(StateCollector(13, viewModel))
                Unit
            }

            26 -> {
                // If the coroutine is cancelled during the 800 ms delay, the flag is left
                // unchanged.
                delay(800L)
                (value as MutableState<Boolean>).value = true
                Unit
            }

            27 -> {
                val target = value as u1.g_2
                // coroutineScope returns only after the ScopedTask and all of its child coroutines
                // finish.
                coroutineScope(ScopedTask(target, null, 11) as suspend CoroutineScope.() -> Any?)
                Unit
            }

            28 -> {
                val target = value as StoreModel
                val interactions = z0.a0_2()
                // A fresh interactions instance is created for every run and handed to the
                // collector together with the target.
                target.a.interactions.collect(InteractionCollector(13, interactions, target))
                Unit
            }

            else -> {
                // Each relay event is mapped with id 21 and passed through n50.n_2.k before the
                // EventCollector receives it.
                val relay = value as EventRelay
                n50.n_2.k(MappedFlow(relay.events, 21)).collect(EventCollector(relay))
                Unit
            }
        }
    }
}
