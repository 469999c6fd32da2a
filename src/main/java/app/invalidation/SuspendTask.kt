/*
 * Packs many unrelated suspend bodies into one function object that takes an optional argument and
 * returns a result. The value of caseId picks one private body. The receiver and captured fields
 * hold the values that body reads, and each body casts them to the type it expects. Some bodies
 * also cast the invocation argument to a scope, string or state. The bodies share no state beyond
 * these two constructor fields, and most of them return Unit. The file-level suppression lets the
 * bodies reach members that Kotlin visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.invalidation

import address.ApiSource
import app.analytics.ScreenViewParams as AnalyticsEvent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.lifecycle.viewModelScope
import card.CardDelegate
import app.cart.ui.CheckoutViewModel as CartViewModel
import checkoutanalytics.ErrorEvents
import checkoutanalytics.ErrorType
import checkoutlog.CheckoutLogger
import checkoutlog.LogLevel
import app.colorupdate.SessionPreferencesModel as ColorDataViewModel
import colors.SearchViewModel
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDetails
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.register.RegisterNavAction
import com.evdarex.diy.service.authentication.domain.AuthRemoteRepository
import com.evdarex.diy.service.authentication.domain.createAccount
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.ExpiredSessionError
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.ReadyState
import com.evdarex.diy.service.authentication.domain.RegistrationPendingResult
import com.urbanairship.actions.WalletLoadingActivity
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import controllers.ConstraintController
import controllers.ConstraintListener
import countries.CountryRepository
import destinations.RegisterDestination
import state.NotificationStyle as DialogEvent
import state.DataState as ShowDialogEvent
import app.findcolor.FindColorViewModel
import flows.collectIn as launchCollect
import app.forminput.Regions
import input.SafeFlowCollector
import interaction.InteractionEmitter
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.InteractionIndicator
import layout.ScrollTarget
import loader.EntryLoader
import app.ui.util3.Initial as DialogHidden
import app.ui.util3.Idle as DialogLoading
import app.ui.util3.ProgressIndicatorState as DialogState
import logging.Logs
import app.auth.SignInMode as NavContext
import app.util7.createPagerOptions as navOptionsPopUpTo
import repository.result.Failure as NetworkFailure
import repository.result.Success as NetworkSuccess
import app.colors2.ColorCollection
import postal.cleanPostalCode
import profile.EditHomeDetailsInputData as HomeFormData
import profile.EditPersonInputData as PersonFormData
import profile.ProfileScreen as ProfileHeader
import profile.ProfileViewModel
import app.account.RegisterViewModel as RegisterNavigator
import app.account.NewAccountPasswordViewModel as RegisterViewModel
import scroll.ScrollAction
import scroll.ScrollDefaults
import scroll.ScrollEvent
import scroll.Scroller
import scroll.scrollBy
import sessions.SessionDataService
import sessions.SessionDataSource
import sessions.SessionsInitializer
import sheet.Sheet
import snackbars.SnackbarMessage
import androidx.compose.foundation.MutatePriority
import state.ScrollState
import androidx.datastore.core.ReadScope
import androidx.room.TransactionScope
import subscribers.SubscriberRegistry
import app.theme.ColorDefaults as ThemeColors
import visualization.VisualizationExperienceProvider
import androidx.work.Logger

/**
 * The meaning of receiver and captured differs per caseId, so a mismatched pairing of id and
 * values fails with a ClassCastException when the body runs, not when the object is built.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(

    private val caseId: Int,
    private val receiver: Any?,
    private val captured: Any?) : suspend (Any?) -> Any? {

    // caseId selects the body; some bodies take the invocation argument as their receiver.
    override suspend fun invoke(p1: Any?): Any? = when (caseId) {
        // Any caseId outside 0..28, including negatives, falls through to the else branch and runs
        // the cart body. Where the argument is cast, a wrong argument type throws at the cast
        // before the body starts.
        0 -> invokeCase0()
        1 -> invokeCase1()
        2 -> invokeCase2()
        3 -> invokeCase3()
        4 -> invokeCase4(p1 as CoroutineScope)
        5 -> invokeCase5(p1 as CoroutineScope)
        6 -> invokeCase6()
        7 -> invokeCase7()
        8 -> invokeCase8(p1 as CoroutineScope)
        9 -> invokeCase9()
        10 -> invokeCase10()
        11 -> invokeCase11()
        12 -> invokeCase12()
        13 -> invokeCase13()
        14 -> invokeCase14(p1 as CoroutineScope)
        15 -> invokeCase15()
        16 -> invokeCase16()
        17 -> invokeCase17()
        18 -> invokeCase18(p1 as String)
        19 -> invokeCase19(p1 as ProducerScope<Any>)
        20 -> invokeCase20()
        21 -> invokeCase21()
        22 -> invokeCase22()
        23 -> collectSteps(p1 as DialogState)
        24 -> invokeCase24()
        25 -> loadCached()
        26 -> loadCountries()
        27 -> storeCountries()
        28 -> initVisualization(p1 as CoroutineScope)
        else -> invokeCase29()
    }

    /**
     * While the progress state equals the Idle alias, the method returns without loading. Any
     * other state triggers the four loads in the order shown, each finishing before the next
     * starts.
     */
    private suspend fun collectSteps(state: DialogState): Any? {
        val `this` = captured as FindColorViewModel
        if (state == DialogLoading) return Unit
        `this`.loadSavedColors()
        `this`.loadCollections()
        `this`.loadFavorites()
        `this`.refreshColors()
        return Unit
    }

    /**
     * Runs the captured block through useConnection with false as its flag and returns whatever
     * useConnection returns.
     */
    private suspend fun loadCached(): Any? {
        val `this` = receiver as ConnectionManager
        val block = captured as suspend () -> Any?
        return `this`.useConnection(false) { block() }
    }

    private suspend fun loadCountries(): Any? {
        val lang = captured as String
        // For lang "en" this builds "datasets/countries/en.json". The request is sent with an
        // empty header map, and the result is returned unchanged.
        val url = "datasets/countries/" + lang + ".json"
        return com.bumptech.glide.e_2.o((receiver as ApiSource).client, url, AddressItem.SERIALIZER, emptyMap())
    }

    private suspend fun storeCountries(): Any? {
        val `this` = receiver as CountryRepository
        val locale = captured as Locale
        // A failed load becomes an empty list here rather than an exception.
        val countries = `this`.load(locale).getOrDefault(emptyList())
        // An empty list is not cached, so an earlier non-empty cache entry survives a failed load.
        if (countries.isNotEmpty()) {
           `this`.cache["countries"] = countries
        }
       // The list is still sent after a failure, so listeners receive an empty list. trySend does
       // not suspend, and its result is ignored.
       `this`.sink.trySend(countries)
        return Unit
    }

    private suspend fun initVisualization(scope: CoroutineScope): Any? {
        try {
            // Initialization runs on the IO dispatcher. Any Exception it throws is logged under a
            // tag taken from the scope's class name, and the method still returns Unit.
            withContext(Dispatchers.IO) {
                (captured as VisualizationExperienceProvider).initialize()
            }
        } catch (e: Exception) {
            val log = Logs.instance
            log.tag(scope.javaClass.simpleName)
            log.error(e, "Error during VisualizationExperienceProvider initialization")
        }
        return Unit
    }

    private suspend fun invokeCase0(): Any? {
        val `$this` = receiver as ChannelsPager
        val `$block` = captured as () -> Unit
        // The captured callback runs in finally, so it fires even when pullNext throws or the
        // coroutine is cancelled.
        try {
            `$this`.pullNext()
        } finally {
            `$block`.invoke()
        }
        return Unit
    }

    private suspend fun invokeCase1(): Any? {
        val `this` = receiver as ProfileViewModel
        val screenState = captured as ProfileHeader
        // The new screen state is stored before populateScreen runs. The analytics choice below
        // reads the value left after populateScreen, so only the two detail screens produce a
        // tracking event.
        `this`.uiState.update { it.copy(screenState = screenState) }
        `this`.populateScreen()
        when (`this`.uiState.value.screenState) {
            ProfileHeader.PersonDetails -> `this`.dialogHandler.track(AnalyticsEvent("Account - Profile - About Me"))
            ProfileHeader.HomeDetails -> `this`.dialogHandler.track(AnalyticsEvent("Account - Profile - My Home"))
            else -> Unit
        }
        return Unit
    }

    private suspend fun invokeCase2(): Any? {
        val `this` = captured as ProfileViewModel
        // Loading is shown and isSubmitting is set before the network call. Both are cleared at
        // the end whether the sync succeeds, fails or is skipped.
        `this`.progressState.setState(DialogLoading)
        `this`.uiState.update { it.copy(isSubmitting = true) }
        val updatedUser = `this`.uiState.value.formData.let { formData ->
            when (formData) {
                is PersonFormData -> `this`.uiState.value.user.copy(
                    firstName = formData.firstNameInputModel.text,
                    lastName = formData.lastNameInputModel.text,
                    phone = formData.mobileInputModel.text.filter { it.isDigit() }
                )
                is HomeFormData -> {
                    val user = `this`.uiState.value.user
                    val locale = `this`.profileMapper.resolveLocale()
                    val line1 = formData.addressLine1InputModel.text
                    val line2 = formData.addressLine2InputModel.text
                    val city = formData.cityInputModel.text
                    val abbreviation = formData.stateInputModel.text
                    // The stored state is a display name resolved from the typed abbreviation for
                    // the locale returned by the mapper.
                    val state = Regions.getDisplayNameFromAbbreviation(abbreviation, locale)
                    val postalCode = formData.postalCodeInputModel.text
                    // Canadian codes become "A1A 1A1", others "12345" or "12345-6789".
                    val zipCode = if (locale.country == Locale.CANADA.country) {
                        // If cleaning yields "k1a0b1", take and uppercase give "K1A0B1", which is
                        // split into "K1A 0B1". A code of three characters or fewer is kept as is.
                        val code = cleanPostalCode(postalCode).take(6).uppercase(Locale.ROOT)
                        if (code.length > 3) {
                            "${code.substring(0, 3)} ${code.substring(3).take(3)}"
                        } else {
                            code
                        }
                    } else {
                        // A cleaned "123456789" has nine digits and becomes "12345-6789". A
                        // cleaned "1234567" is cut to "12345", and "1234" stays "1234".
                        val digits = cleanPostalCode(postalCode).take(9).replace("-", "")
                        if (digits.length >= 9) {
                            "${digits.substring(0, 5)}-${digits.substring(5).take(4)}"
                        } else {
                            digits.take(5)
                        }
                    }
                    // Country is copied from the existing user, so this form never changes it.
                    user.copy(
                        line1 = line1,
                        line2 = line2,
                        city = city,
                        state = state,
                        zipCode = zipCode,
                        country = user.country
                    )
                }
                else -> null
            }
        }
        // A form type other than the two handled ones yields null, so no sync is sent and only the
        // flags are reset.
        updatedUser?.let {
            val res = `this`.authRepository.syncAccountDetails(it)
            if (res is NetworkSuccess) {
                // On success, a snackbar message is posted and the screen navigates up. Any other
                // result shows the generic error dialog, whose positive action dismisses it.
                `this`.loadingState.secondaryState.update { SnackbarMessage(R.string.successful_profile_update_message, null, 2) }
                `this`.navigator.navigateUp()
            } else {
                `this`.dialogState.update { DialogEvent.genericError.copy(posAction = `this`::dismissErrorDialog) }
            }
        }
        `this`.uiState.update { it.copy(isSubmitting = false) }
        `this`.progressState.setState(DialogHidden)
        return Unit
    }

    private suspend fun invokeCase3(): Any? {
        val `$navigator` = captured as RegisterNavigator
        val authState = receiver as AuthState
        when (authState) {
            is InvalidSessionError2 -> {
                // The login payload goes to the router with the registration context and the
                // chosen social provider. The login entry graph is then popped.
                `$navigator`.navigationRouter.handleLoginResult(authState.payload, NavContext.REGISTRATION, `$navigator`.passwordFields.value.socialProvider)
                `$navigator`.navigator.popBackStackIds(listOf(R.id.loginEntryNavGraph))
            }
            is ExpiredSessionError -> {
                // Each navigating branch pops back to the login entry graph and passes the social
                // provider in the bundle. The pending branch also passes the registration token.
                val navOptions = navOptionsPopUpTo(R.id.loginEntryNavGraph)
                `$navigator`.navigator.navController?.let { navController ->
                    val bundle = Bundle()
                    // In every branch, a null navController means no navigation.
                    bundle.putString("socialProvider", `$navigator`.passwordFields.value.socialProvider)
                    navController.navigate(R.id.toCompleteProfile, bundle, navOptions)
                }
            }
            is ReadyState -> {
                val signOnProvider = `$navigator`.passwordFields.value.socialProvider
                val navOptions = navOptionsPopUpTo(R.id.loginEntryNavGraph)
                `$navigator`.navigator.navController?.let { navController ->
                    val bundle = Bundle()
                    bundle.putString("socialProvider", signOnProvider)
                    navController.navigate(R.id.toVerifyEmail, bundle, navOptions)
                }
            }
            is RegistrationPendingResult -> {
                val regToken = authState.regToken
                val signOnProvider = `$navigator`.passwordFields.value.socialProvider
                val navOptions = navOptionsPopUpTo(R.id.loginEntryNavGraph)
                `$navigator`.navigator.navController?.let { navController ->
                    val bundle = Bundle()
                    bundle.putString("regToken", regToken)
                    bundle.putString("socialProvider", signOnProvider)
                    // Any auth state not matched above leads to no navigation.
                    navController.navigate(R.id.toRegisterSocialAccount, bundle, navOptions)
                }
            }
            else -> Unit
        }
        return Unit
    }

    private suspend fun invokeCase4(scope: CoroutineScope): Any? {
        // The launched child only waits to be cancelled. It keeps the scope active while receive
        // suspends, and the finally block cancels it once an event arrives or the receive fails.
        val job = scope.launch { awaitCancellation() }
        try {
            // The received scroll event is returned as this task's result.
            return (captured as ReceiveChannel<ScrollEvent>).receive()
        } finally {
            job.cancel()
        }
    }

    private suspend fun invokeCase5(scope: CoroutineScope): Any? {
        val `this` = captured as SafeFlowCollector
        try {
            // The loop runs until the scope is no longer active. Each pass suspends on receive
            // until the next event arrives.
            while (scope.isActive) {
                val event = `this`.events.receive()
                // The start and end distances are converted to pixels on every event, so a change
                // in density applies to the next event.
                val start = `this`.density.toPx(ScrollDefaults.startDistance)
                val end = `this`.density.toPx(ScrollDefaults.endDistance)
                `this`.handleEvent(`this`.scroller, event, start, end)
            }
        } finally {
            // collectContext is cleared on every exit, including cancellation and a failed
            // receive.
            `this`.collectContext = null
        }
        return Unit
    }

    private suspend fun invokeCase6(): Any? {
        val scroller = receiver as Scroller
        // The captured block runs under UserInput priority. In the platform's mutation rules, this
        // lets it take over from a running scroll of lower priority.
        scroller.scroll(MutatePriority.UserInput, captured as suspend Any?.() -> Unit)
        return Unit
    }

    private suspend fun invokeCase7(): Any? {
        val job = receiver as Job
        // join waits until the job completes, whether it finished or was cancelled, and only then
        // performs the scroll action.
        job.join()
        (captured as ScrollAction).perform()
        return Unit
    }

    private suspend fun invokeCase8(scope: CoroutineScope): Any? {
        val `$this` = captured as ColorDataViewModel
        val config = `$this`.config
        // Collection of config updates is launched in the given scope and keeps writing session as
        // values arrive.
        launchCollect(config.updates, scope) {
            `$this`.session = it
        }
        // The check reads session right after collection starts, so it sees whatever value session
        // holds at that moment.
        if (`$this`.session.isLoggedIn()) {
            config.observePreferences()
        } else {
            `$this`.dialogController.events.update { ShowDialogEvent(DialogEvent.genericError) }
        }
        return Unit
    }

    private suspend fun invokeCase9(): Any? {
        val `$this` = receiver as ColorCollection
        val `this` = captured as SearchViewModel
        // For the two named collections, the family already loaded in the UI state is opened. When
        // that family is null, the group is restored by the collection key. Every other collection
        // skips this step.
        when (`$this`) {
            ColorCollection.ColorMixForecast2026 -> {
                val family = `this`.uiState.value.newAndTrendingFamily
                if (family != null) {
                    `this`.openFamily(family)
                } else {
                    `this`.restoreColorGroup(`$this`.key())
                }
            }
            ColorCollection.ColorCapsule -> {
                val family = `this`.uiState.value.complementaryColorsFamily
                if (family != null) {
                    `this`.openFamily(family)
                } else {
                    `this`.restoreColorGroup(`$this`.key())
                }
            }
            else -> Unit
        }
        // launchFlow is started in the view model's scope and is not awaited, so this body returns
        // without waiting for it.
        `this`.viewModelScope.launch { `this`.launchFlow() }
        return Unit
    }

    private suspend fun invokeCase10(): Any? {
        // Cases 10 to 12 forward the captured scope or value to the block stored in receiver and
        // return the block's result.
        val block = receiver as suspend (TransactionScope<Any?>) -> Any?
        return block(captured as TransactionScope<Any?>)
    }

    private suspend fun invokeCase11(): Any? {
        val block = receiver as suspend (Any?) -> Any?
        return block((captured as Ref.ObjectRef<*>).element)
    }

    private suspend fun invokeCase12(): Any? {
        val block = receiver as suspend (ReadScope<Any?>) -> Any?
        return block(captured as ReadScope<Any?>)
    }

    private suspend fun invokeCase13(): Any? {
        // After a one-second delay, one ConstraintsNotMet value is offered to the captured channel
        // without suspending.
        delay(1000L)
        Logger.get()
        (captured as ProducerScope<Any>).trySend(ConstraintsNotMet(7))
        return Unit
    }

    private suspend fun invokeCase14(scope: CoroutineScope): Any? {
        val `this` = captured as CardDelegate
        // The result of fetching the key is checked for an exception first. getOrThrow below runs
        // only on the success path, where it cannot throw.
        val result = `this`.publicKeyLocator.fetchKey(`this`.componentParams.session.clientKey)
        val error = result.exceptionOrNull()
        if (error == null) {
            val publicKey = result.getOrThrow()
            if (CheckoutLogger.logger.shouldLog(LogLevel.DEBUG)) {
                // The log tag is built from the scope's class name. For "a.b.CardDelegate$run$1"
                // the part before '$' is "a.b.CardDelegate", which gives "CO.CardDelegate", and a
                // trailing "Kt" is removed. If no simple name is left, the full class name is used
                // instead.
                val fullClassName = scope.javaClass.name
                val outerClassName = fullClassName.substringBefore('$')
                val simpleClassName = outerClassName.substringAfterLast('.')
                val tag = "CO." + if (simpleClassName.isEmpty()) fullClassName else simpleClassName.removeSuffix("Kt")
                CheckoutLogger.logger.log(LogLevel.DEBUG, tag, "Public key fetched", null)
            }
            `this`.publicKey = publicKey
            // The key is stored before the stored payment method is handled, so that handling sees
            // the new key.
            `this`.handleStoredPaymentMethodSelection(`this`.paymentMethod())
        } else {
            if (CheckoutLogger.logger.shouldLog(LogLevel.ERROR)) {
                val fullClassName = scope.javaClass.name
                val outerClassName = fullClassName.substringBefore('$')
                val simpleClassName = outerClassName.substringAfterLast('.')
                val tag = "CO." + if (simpleClassName.isEmpty()) fullClassName else simpleClassName.removeSuffix("Kt")
                CheckoutLogger.logger.log(LogLevel.ERROR, tag, "Unable to fetch public key", null)
            }
            val type = `this`.storedPaymentMethod.type
            // A missing payment method type is reported as an empty string. The pay button error
            // is offered without suspending, with the fetch failure as its cause.
            val event = ErrorEvents.create(type ?: "", ErrorType.API_PUBLIC_KEY)
            `this`.errorReporter.sendInternalError(event)
            `this`._payButtonError.trySend(ComponentException("Unable to fetch publicKey.", error))
        }
        return Unit
    }

    private suspend fun invokeCase15(): Any? {
        val `this` = receiver as ScrollState
        val targetHeight = (captured as ScrollTarget).targetHeight()
        // Scrolls by the gap between the target and the current height. A target of 800 with a
        // height of 500 scrolls by 300, and a negative gap scrolls back.
        scrollBy(`this`, targetHeight - `this`.position.height())
        return Unit
    }

    private suspend fun invokeCase16(): Any? {
        val `this` = captured as RegisterViewModel
        val s = `this`.passwordInputs.value
        // On success, navigation receives a destination with an empty string. On failure, the
        // error is mapped to a dialog, and if the mapping yields null the password error is
        // cleared to null.
        when (val result = (`this`.accountInfo as AuthRemoteRepository).createAccount(s.email, s.password.text)) {
            is NetworkSuccess -> `this`.navigator.navigationCallback?.invoke(RegisterDestination(""))
            is NetworkFailure -> {
                val dialog = com.bumptech.glide.c_2.t(result.error)
                `this`.passwordError.update { dialog?.copy(posAction = { RegisterNavAction(`this`, 3).invoke() }) }
            }
        }
        return Unit
    }

    private suspend fun invokeCase17(): Any? {
        // One list is shared across all emissions and handed to the indicator each time, so the
        // indicator can track interactions across events. collect suspends until the flow
        // completes.
        val interactions = ArrayList<Any>()
        val indicator = captured as InteractionIndicator
        (receiver as InteractionEmitter).interactions().collect { interaction ->
            indicator.onInteraction(interaction, interactions)
        }
        return Unit
    }

    private suspend fun invokeCase18(key: String): Any? {
        // Returns null when fetchJson finds nothing for the key.
        return (captured as EntryLoader).fetchJson(key)?.content
    }

    private suspend fun invokeCase19(scope: ProducerScope<Any>): Any? {
        val controller = captured as ConstraintController
        // The listener is registered first, and awaitClose then suspends until the producer
        // channel is closed or cancelled. Only then is the listener removed, so it stays attached
        // for the whole life of the flow.
        val listener = ConstraintListener(controller, scope)
        controller.tracker.addListener(listener)
        scope.awaitClose { controller.tracker.removeListener(listener) }
        return Unit
    }

    private suspend fun invokeCase20(): Any? {
        val `this` = receiver as SessionsInitializer
        val settings = `this`.settings
        val subscribers = SubscriberRegistry.getRegisteredSubscribers()
        // When no registered subscriber has data collection enabled, the body logs and returns
        // before settings are refreshed.
        if (!subscribers.values.any { it.subscriber.isDataCollectionEnabled() }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return Unit
        }
        settings.updateSettings()
        // A local override wins over the remote setting. When neither is set, sessions are treated
        // as enabled.
        val sessionsEnabled = settings.localOverrides.sessionEnabled()
            ?: settings.remoteSettings.sessionEnabled()
            ?: true
        if (!sessionsEnabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            `this`.firebaseApp.addLifecycleEventListener { _, _ -> }
        }
        return Unit
    }

    private suspend fun invokeCase21(): Any? {
        val `$sessionData` = captured as SessionData
        val `this` = receiver as SessionDataService
        try {
            // Session data is merged through the data store. Only when the update throws does the
            // fallback below run.
            `this`.dataStore.updateData { current -> `this`.mergeSessionData(current) }
        } catch (e: Exception) {
            // In the fallback, a new session is generated only if the service says one is needed.
            // It is then stored in memory with a null second field, logged, and announced with
            // FALLBACK as the source.
            if (`this`.needsNewSession(`$sessionData`)) {
                val details: SessionDetails = `this`.sessionGenerator.generateNewSession(`$sessionData`.sessionDetails)
                `this`.currentSessionData = `$sessionData`.copy(details, null)
                `this`.publisher.logSession(details)
                `this`.notifySessionChanged(details.sessionId, SessionDataSource.FALLBACK)
            }
        }
        return Unit
    }

    private suspend fun invokeCase22(): Any? {
        // The status bar color is applied only when a window exists. The sheet is shown either
        // way.
        val window = receiver as Window?
        if (window != null) {
            com.bumptech.glide.e_2.y(window, ThemeColors.statusBarColor, false)
        }
        (captured as Sheet).show()
        return Unit
    }

    private suspend fun invokeCase24(): Any? {
        // Passes the activity and URI to the activity's static helper and returns Unit.
        WalletLoadingActivity.i(receiver as WalletLoadingActivity, captured as Uri)
        return Unit
    }

    private suspend fun invokeCase29(): Any? {
        val cartUiState = captured as CartViewModel
        val state = cartUiState.cartState.value
        val samples = state.samples
        val vases = state.favoriteColors

        // Nothing happens when samples already exist or there are no favorites. With 3 favorites
        // and no samples, 3 items are added and one snackbar is posted.
        if (samples.isNotEmpty() || vases.isEmpty()) {
            return Unit
        }
        // Each favorite is added as a selected chip with quantity 1, whatever its earlier
        // selection or quantity.
        val colorsToSave = vases.map { color -> color.copy(colorChip = color.colorChip.copy(isSelected = true, quantity = 1)) }
        colorsToSave.forEach { cartUiState.cartSource.addToCart(it) }
        cartUiState.navigationEvents.state.update { SnackbarMessage(R.string.snackbar_message_color_added_to_cart, null, 5) }
        return Unit
    }
}
