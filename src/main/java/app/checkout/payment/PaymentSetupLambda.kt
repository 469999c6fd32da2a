/*
 * Bundles several single-argument callbacks into one class, where the constructor captures up to
 * five values plus an id and invoking with one argument runs the branch selected by that id. Each
 * branch casts the captured values to the types it needs. The branches step a session-driven float
 * value, build a card component or a Google Pay component from a SavedStateHandle, register an
 * activity-result launcher, attach a compose host, draw a text caret, and copy input settings onto
 * a text field node. The two component builders follow the same order: payment config, then
 * component-specific parameters, then the delegate, then the action handler, then a session
 * handler restored from saved state. Some branches write their results into captured Ref objects
 * rather than returning them, so the creator reads them back after the call.
 */
package app.checkout.payment

import android.app.Application
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.SavedStateHandle
import app.account.ui.DisposableAction
import app.actions.ActionAnalytics
import app.actions.ActionHandler
import app.address.AddressService
import app.analytics.AnalyticsFactory
import app.api.ApiService
import app.api.CardNetworkLookup
import app.cache.MemoryCache
import app.callbacks.ResultCallback
import app.cardconfig.BrandListParams
import app.cardconfig.CardComponent
import app.cardconfig.CardConfig
import app.cardconfig.ConfigToggleMode
import app.cardconfig.ConfigVisibilityMode
import app.cardconfig.DefaultBrandListMode
import app.cardconfig.DefaultFieldVisibility
import app.cardconfig.DisabledFieldVisibility
import app.cardconfig.NoBrandListMode
import app.cardconfig.SimpleFieldVisibility
import app.cardconfig.TypedFieldVisibility
import app.cardflow.CardPaymentDelegate
import app.cardflow.InputValidator
import app.catalog.CatalogProvider
import app.checkout.card.BrandList
import app.checkout.card.CardCatalog
import app.checkout.card.CardConfigMapping
import app.checkout.card.CardDetails
import app.checkout.card.CardFeature
import app.checkout.card.CardPaymentInfo
import app.checkout.card.CardStore
import app.checkout.card.InstallmentEntry
import app.checkout.card.RestrictedCardBrand
import app.checkout.card.RevolvingEntry
import app.checkout.card.ToggleMode
import app.checkout.card.VisibilityMode
import app.checkout.deps.CheckoutDependencies
import app.componentevents.ComponentEventHandler
import app.components.ComponentConfiguration
import app.core.AppLogger
import app.core.BrandName
import app.core.LogLevel
import app.currency.CheckoutConfiguration
import app.drawing.CanvasDrawing
import app.environment.EnvironmentHolder
import app.events.EventSource
import app.executors.ExecutorProvider
import app.factory.KeyProvider
import app.factory.ModeHandler
import app.functions.ViewFactory
import app.coroutines2.SessionRefresher
import app.googlepay.BrandLists
import app.googlepay.GooglePayComponent
import app.googlepay.GooglePayDefaults
import app.googlepay.GooglePayParams
import app.googlepay.config.GooglePayConfig
import app.googlepay.config.PaymentDefaults
import app.googlepay.delegate.GooglePayDelegate
import app.googlepay.wallet.GooglePayLauncherFactory
import app.googlepay.wallet.GooglePayOptionsMapper
import app.graphics.Brush
import app.host.HostCallback
import app.keys.KeyRepository
import app.launcher.ResultHolder
import app.locals.CompositionKeys
import app.network.HttpClientFactory
import app.node.ContentDrawScope
import app.node.NodeLocals
import app.params.CommonParamsHolder
import app.saved.AddressLookup
import app.saved.StateSaver
import app.scope.ScopeHolder
import app.session.SessionFactory
import app.session.args.SessionArgs
import app.sessionapi.SessionService
import app.sessionrepo.SessionRepository
import app.sessionstate.SessionHandler
import app.sessionstate.SessionInteractor
import app.sessionstate.SessionSavedState
import app.state.StateObserver
import app.submit.SubmitHandler
import app.text.TextInputConfig
import app.text.TextLayout
import app.text.TextSelection
import app.util6.LocalizationModel
import app.textfield.NodeHolder
import app.textfield.TextFieldNode
import app.textlayout.CursorDefaults
import app.textlayout.LayoutState
import app.tracking.AnalyticsSource
import app.ui.util.buildPaymentConfig
import app.viewhost.ComposeHost
import app.viewhost.HostConfig
import app.visibility.DefaultVisibilityParams
import app.visibility.DisabledVisibilityParams
import app.visibility.SimpleVisibilityParams
import app.visibility.TypedVisibilityParams
import app.wallet.WalletClient
import app.wallet.WalletDefaults
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.Environment
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.core.internal.util.LocaleProvider
import com.adyen.checkout.sessions.core.SessionModel
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The id decides how first through fifth are read, so the values passed in must match the branch
 * for that id. A mismatched value fails its cast with a ClassCastException when the callback runs.
 * Any id other than 0 through 5 falls through to the text-field branch.
 */
class PaymentSetupLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val id: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Dispatches on id and returns that branch's result. The result is a Boolean for id 0, a built
     * component for ids 1 and 4, a DisposableAction for ids 2 and 3, and Unit for the rest.
     */
    private fun invoke0(firstArg: Any?): Any? {
        when (id) {
            // Advances a shared session state by one found event and recomputes a float from it.
            // The float goes into third and a still-moving flag goes into fifth, so the caller
            // sees both through the same Ref objects it passed in.
            0 ->
            {
                        // The argument may be any Number; it is widened or narrowed to Float
                        // before the comparison below.
                        val target = (firstArg as Number).toFloat()
                        val ref = third as Ref.FloatRef
                        val refState = second as Ref.ObjectRef<SessionState>
                        val helper = first as SessionRefresher
                        // When no session is found, nothing is recorded and none of the Refs are
                        // touched, so they keep their previous values and the branch returns
                        // false.
                        val event = SessionRefresher.findSession(helper.source as EventSource)

                        if (event != null) {
                            helper.record(event)

                            // The advanced state is written back into the shared ObjectRef, so the
                            // next call starts from it rather than from the old state.
                            val newState = refState.element.advance(event)
                            refState.element = newState

                            val spring = fourth as Selector
                            // The new state's value goes through lookup and then compute, and the
                            // result replaces the FloatRef contents used in the delta below.
                            ref.element = spring.compute(spring.lookup(newState.value))

                            val delta = ref.element - target
                            val ref2 = fifth as Ref.BooleanRef
                            // The flag is true while the computed value is still away from the
                            // target. For example, target 1.0 and computed 0.4 give a delta of
                            // -0.6, which sets the flag unless Tolerance treats that as near zero.
                            ref2.element = !Tolerance.isNearZero(delta)
                        }

                        // Reports whether an event was consumed, so a caller can loop until this
                        // returns false.
                        return event != null
                    }
            // Builds a CardComponent in four stages: card settings merged from the checkout
            // configuration, the card config, session params and the payment method; services over
            // one HTTP client; a card delegate; and an action handler and session handler that
            // share savedStateHandle.
            1 ->
            {
                        val savedStateHandle = firstArg as SavedStateHandle
                        val checkoutConfiguration = first as CheckoutConfiguration
                        val checkoutDeps = second as CheckoutDependencies
                        val application = third as Application
                        val sessionArgs = fourth as SessionArgs
                        val paymentMethod = fifth as PaymentMethod
                        val localeProvider = checkoutDeps.localeProvider
                        val locale = LocaleProvider.a(application)
                        val session = SessionFactory.createSession(sessionArgs)
                        val paymentConfig = buildPaymentConfig(checkoutConfiguration, locale, session)
                        // The card config is read from the extras under the key "scheme". When it
                        // is missing, every cardConfig?. read below yields null and falls back to
                        // the next source.
                        val cardConfig =
                            (checkoutConfiguration.extras["scheme"] as? ComponentConfiguration) as CardConfig?
                        val commonParams = paymentConfig.commonParams
                        val sessionParams = paymentConfig.sessionParams
                        val disableStorePaymentFields = cardConfig?.disableStorePaymentFields ?: false
                        // The card config wins, then the checkout-wide setting, then true. For
                        // example, a card config with null and a checkout configuration with false
                        // gives false.
                        val storePaymentMethod =
                            cardConfig?.storePaymentMethod ?: checkoutConfiguration.storePaymentMethod ?: true
                        val configuredTypes = cardConfig?.supportedCardTypes
                        // Three sources are tried in order: a non-empty configured list, then
                        // non-empty API brands, then the default list. An empty configured list
                        // counts as absent, so configured [] with API ["visa"] yields
                        // [BrandName("visa")].
                        val supportedCardTypes: List<BrandName> =
                            if (configuredTypes.isNullOrEmpty()) {
                                val paymentMethodBrands = paymentMethod.brands ?: emptyList()
                                if (paymentMethodBrands.isEmpty()) {
                                    if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
                                        // The log tag comes from the class name.
                                        // "app.checkout.card.CardConfigMapping" keeps the part
                                        // before any '$', takes the text after the last '.', and
                                        // drops a trailing "Kt", giving "CO.CardConfigMapping".
                                        // The tag is only built when VERBOSE logging is enabled.
                                        val className = CardConfigMapping::class.java.name
                                        val outerName = className.substringBefore('$')
                                        val simpleName = outerName.substringAfterLast('.', outerName)
                                        val tag = "CO." +
                                            (if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else className)
                                        AppLogger.logger.log(
                                            LogLevel.VERBOSE,
                                            tag,
                                            "Falling back to CardConfiguration.DEFAULT_SUPPORTED_CARDS_LIST",
                                            null
                                        )
                                    }
                                    CardConfig.DEFAULT_SUPPORTED_CARDS_LIST
                                } else {
                                    if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
                                        val className = CardConfigMapping::class.java.name
                                        val outerName = className.substringBefore('$')
                                        val simpleName = outerName.substringAfterLast('.', outerName)
                                        val tag = "CO." +
                                            (if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else className)
                                        AppLogger.logger.log(
                                            LogLevel.VERBOSE,
                                            tag,
                                            "Reading supportedCardTypes from API brands",
                                            null
                                        )
                                    }
                                    val brands = paymentMethod.brands ?: emptyList()
                                    // Each raw brand string is wrapped as-is and in API order. No
                                    // lowercasing or de-duplication happens here.
                                    brands.map { brand -> BrandName(brand) }
                                }
                            } else {
                                if (AppLogger.logger.isLoggable(LogLevel.VERBOSE)) {
                                    val className = CardConfigMapping::class.java.name
                                    val outerName = className.substringBefore('$')
                                    val simpleName = outerName.substringAfterLast('.', outerName)
                                    val tag = "CO." +
                                        (if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else className)
                                    AppLogger.logger.log(
                                        LogLevel.VERBOSE,
                                        tag,
                                        "Reading supportedCardTypes from configuration",
                                        null
                                    )
                                }
                                // Configured types are used unchanged and are not checked against
                                // the brands the API returned.
                                configuredTypes
                            }
                        // Brands listed in RestrictedCardBrand are left out
                        val allowedCardTypes = ArrayList<BrandName>()
                        // The filter keeps input order and duplicates. For [A, R, A], where only
                        // R's brand matches a RestrictedCardBrand code, the result is [A, A].
                        for (cardType in supportedCardTypes) {
                            if (RestrictedCardBrand.values().any { cardType.brand == it.code() }.not()) {
                                allowedCardTypes.add(cardType)
                            }
                        }
                        val addressMode = cardConfig?.addressMode
                        // Session params take precedence over the card config here, unlike
                        // storePaymentMethod above. The value defaults to true when neither source
                        // sets it.
                        val enableStoreDetails =
                            sessionParams?.enableStoreDetails ?: cardConfig?.enableStoreDetails ?: true
                        val revolvingAndInstallmentAvailabilityMode =
                            cardConfig?.installmentAvailability ?: ConfigToggleMode.HIDE
                        val hideAddressFieldsOnExistingShopperCard =
                            cardConfig?.addressVisibility ?: ConfigVisibilityMode.HIDE
                        val amount = commonParams.amount
                        val shopperLocale = commonParams.shopperLocale
                        // Installment details come from the session params whenever those params
                        // exist. In that case the card config's installmentConfig is ignored, even
                        // when the session's options are null and the result is null.
                        val cardDetail = if (sessionParams != null) {
                                val installmentOptions = sessionParams.installmentOptions
                                val options = installmentOptions.options
                                if (options != null) {
                                    val showAmount = installmentOptions.showAmount ?: false
                                    val installmentEntries = ArrayList<InstallmentEntry>()
                                    var revolvingEntry: RevolvingEntry? = null
                                    // The "card" key becomes the revolving entry and every other
                                    // key becomes a brand-specific entry. For options {card: [3,
                                    // 6], visa: [2]}, the result is RevolvingEntry([3, 6], …) plus
                                    // InstallmentEntry([2], …, BrandName("visa")). Map iteration
                                    // order sets the order of the entries.
                                    for ((key, option) in options) {
                                        if (key == "card") {
                                            val values = option?.values ?: emptyList()
                                            // includeRevolving is true only when the option's
                                            // plans list contains the REVOLVING code. A null
                                            // option or null plans list gives false.
                                            val includeRevolving =
                                                option?.plans?.contains(CardFeature.REVOLVING.code()) ?: false
                                            revolvingEntry = RevolvingEntry(values, includeRevolving)
                                        } else {
                                            val values = option?.values ?: emptyList()
                                            val includeRevolving =
                                                option?.plans?.contains(CardFeature.REVOLVING.code()) ?: false
                                            installmentEntries.add(
                                                InstallmentEntry(values, includeRevolving, BrandName(key))
                                            )
                                        }
                                    }
                                    CardDetails(
                                        revolvingEntry,
                                        installmentEntries,
                                        amount,
                                        shopperLocale,
                                        showAmount,
                                    )
                                } else {
                                    null
                                }
                            } else {
                                val installmentConfig = cardConfig?.installmentConfig
                                if (installmentConfig != null) {
                                    val defaultOptions = installmentConfig.defaultOptions
                                    // Without defaultOptions there is no revolving entry, but the
                                    // card-based entries are still built and the details object
                                    // still exists.
                                    val revolvingEntry = if (defaultOptions != null) {
                                        RevolvingEntry(defaultOptions.values, defaultOptions.includeRevolving)
                                    } else {
                                        null
                                    }
                                    val cardBasedEntries = installmentConfig.cardBasedOptions.map { options ->
                                        InstallmentEntry(
                                            options.values,
                                            options.includeRevolving,
                                            options.cardBrand
                                        )
                                    }
                                    CardDetails(
                                        revolvingEntry,
                                        cardBasedEntries,
                                        amount,
                                        shopperLocale,
                                        installmentConfig.showAmount,
                                    )
                                } else {
                                    null
                                }
                            }
                        // A null visibility config and DefaultFieldVisibility both map to
                        // DefaultVisibilityParams. The typed and simple variants convert their
                        // brand filter the same way, so a change to one mapping should be copied
                        // to the other.
                        val cardOptionalFieldVisibility =
                            when (val visibilityConfig = cardConfig?.fieldVisibility) {
                                null -> DefaultVisibilityParams
                                is TypedFieldVisibility -> TypedVisibilityParams(
                                    visibilityConfig.type,
                                    visibilityConfig.fields,
                                    when (val rawBrands = visibilityConfig.brandFilter) {
                                        is DefaultBrandListMode -> CardStore
                                        is BrandListParams -> BrandList(rawBrands.brands)
                                        is NoBrandListMode -> CardCatalog
                                    },
                                )
                                DefaultFieldVisibility -> DefaultVisibilityParams
                                is SimpleFieldVisibility -> SimpleVisibilityParams(
                                    when (val rawBrands = visibilityConfig.brandFilter) {
                                        is DefaultBrandListMode -> CardStore
                                        is BrandListParams -> BrandList(rawBrands.brands)
                                        is NoBrandListMode -> CardCatalog
                                    },
                                )
                                is DisabledFieldVisibility -> DisabledVisibilityParams()
                            }
                        // Only an explicit true hides the field or the toggle. A null card config
                        // shows both.
                        val visibilityMode =
                            if (cardConfig?.isFieldHidden == true) VisibilityMode.ALWAYS_HIDE else VisibilityMode.ALWAYS_SHOW
                        val userToggle = if (cardConfig?.isToggleHidden == true) ToggleMode.HIDE else ToggleMode.SHOW
                        // The arguments are positional, so their order must match the
                        // CardPaymentInfo constructor parameter by parameter.
                        val cardPaymentData = CardPaymentInfo(
                            commonParams,
                            storePaymentMethod,
                            disableStorePaymentFields,
                            allowedCardTypes,
                            addressMode,
                            enableStoreDetails,
                            revolvingAndInstallmentAvailabilityMode,
                            hideAddressFieldsOnExistingShopperCard,
                            cardDetail,
                            cardOptionalFieldVisibility,
                            visibilityMode,
                            userToggle,
                        )
                        // One client is obtained for the environment, and every ApiService and
                        // SessionService built below shares it.
                        val httpClient = HttpClientFactory.getHttpClient(commonParams.environment)
                        // These two handlers are built separately, each with its own MemoryCache,
                        // so brandCache and the catalog's cache share no entries.
                        val brandCache = ModeHandler(18, KeyProvider(11), MemoryCache(), false)
                        val catalogHandler = ModeHandler(18, KeyProvider(11), MemoryCache(), false)
                        val brandCatalog = CatalogProvider(21, catalogHandler)
                        val cardNetworkIcons = CardNetworkLookup(brandCatalog, ApiService(httpClient, 0))
                        val keyService = ApiService(httpClient, 2)
                        val localization = KeyRepository(0, keyService)
                        // AddressService is built twice over separate ApiService instances. This
                        // one goes to the delegate, and context1 below goes to the address lookup.
                        val context = AddressService(ApiService(httpClient, 1))
                        val resources = InputValidator()
                        val rawType = paymentMethod.type ?: ""
                        // This single analytics instance is shared by the delegate, the submit
                        // handler, the action analytics and the session interactor, so all their
                        // events carry the same session id.
                        val analyticsManager = AnalyticsFactory.create(
                            cardPaymentData,
                            application,
                            AnalyticsSource(rawType),
                            sessionArgs.session.id
                        )
                        val defaultDropInComponent = StateObserver(1)
                        val viewModel = StateSaver(savedStateHandle)
                        val context1 = AddressService(ApiService(httpClient, 1))
                        val componentFlowManager = AddressLookup(context1, commonParams.shopperLocale)
                        val superGalleryItems = InputValidator()
                        val ioDispatcher = EnvironmentHolder(commonParams.environment)
                        val initialState = SubmitHandler(analyticsManager)
                        // Like CardPaymentInfo, this constructor takes positional arguments, and
                        // its order must stay aligned with the delegate's parameters.
                        val paymentFlowDelegate = CardPaymentDelegate(
                            defaultDropInComponent,
                            localization,
                            cardPaymentData,
                            paymentMethod,
                            analyticsManager,
                            context,
                            cardNetworkIcons,
                            resources,
                            brandCatalog,
                            brandCache,
                            viewModel,
                            componentFlowManager,
                            superGalleryItems,
                            ioDispatcher,
                            initialState,
                        )
                        // The config is built a second time with null instead of the session. Only
                        // its commonParams feed the action handler.
                        val builtPaymentConfiguration =
                            buildPaymentConfig(checkoutConfiguration, LocaleProvider.a(application), null).commonParams
                        val paramsHolder = CommonParamsHolder(builtPaymentConfiguration)
                        val handles = ActionHandler(
                            ModeHandler(25),
                            savedStateHandle,
                            checkoutConfiguration,
                            paramsHolder,
                            ActionAnalytics(analyticsManager),
                            application
                        )
                        // From here on the session wiring matches the Google Pay branch, and the
                        // two copies should change together.
                        val sessionSavedState = SessionSavedState(savedStateHandle, sessionArgs)
                        val sessionService = SessionService(httpClient, 0)
                        val sessionRepository = SessionRepository(sessionService, commonParams.clientKey)
                        // requireNotNull throws IllegalArgumentException when the saved state
                        // holds no session model, so component creation fails at this point.
                        val storedSession = requireNotNull(sessionSavedState.sessionModel)
                        val componentSession = SessionModel(storedSession.id, storedSession.sessionData)
                        // An unknown restore state (null) is treated as a fresh session.
                        val isRestored = sessionSavedState.isRestored() ?: false
                        val sessionState = SessionInteractor(sessionRepository, componentSession, isRestored, analyticsManager)
                        val sessionHandler = SessionHandler(0, sessionState, sessionSavedState)
                        // The event handler wraps the same handles and delegate instances that the
                        // component receives directly.
                        return CardComponent(
                            paymentFlowDelegate,
                            handles,
                            ComponentEventHandler(handles, paymentFlowDelegate),
                            sessionHandler,
                        )
                    }
            // Registers an activity-result launcher under the given key and contract, with a
            // callback built around fifth.
            2 ->
            {
                        val registryHost = first as ResultHolder
                        val registry = second as ActivityResultRegistry
                        val key = third as String
                        val contract = fourth as androidx.fragment.app.f1_2
                        // The launcher is stored on the holder before the DisposableAction is
                        // returned, so the holder already has it when disposal can happen.
                        registryHost.launcher = registry.register(
                            key,
                            contract,
                            ResultCallback(27, fifth),
                        )
                        return DisposableAction(1, registryHost)
                    }
            // Attaches the compose host to its container using its stored layout params, then
            // binds its factory, config, string and callback.
            3 ->
            {
                        val hostView = first as ComposeHost
                        // The view is added before bind runs, so binding happens on a host that is
                        // already in the container.
                        hostView.container.addView(hostView, hostView.containerParams)
                        hostView.bind(second as ViewFactory, third as HostConfig, fourth as String, fifth as HostCallback)
                        return DisposableAction(8, hostView)
                    }
            // Builds a GooglePayComponent. Settings come from a Google Pay config found in the
            // extras, then from the payment method, then from defaults; the wallet client and
            // delegate are built over them, and the same action and session wiring as the card
            // branch is attached.
            4 ->
            {
                    val savedStateHandle = firstArg as SavedStateHandle
                    val checkoutConfiguration = first as CheckoutConfiguration
                    val checkoutDeps = second as CheckoutDependencies
                    val application = third as Application
                    val sessionArgs = fourth as SessionArgs
                    val paymentMethod = fifth as PaymentMethod

                    val localeProvider = checkoutDeps.localeProvider
                    val locale = LocaleProvider.a(application)
                    val session = SessionFactory.createSession(sessionArgs)
                    val paymentConfig = buildPaymentConfig(checkoutConfiguration, locale, session)

                    // Keys are tried in CONFIGURATION_KEYS order, and the first key holding a
                    // Google Pay config wins.
                    val googlePayParams = GooglePayComponent.CONFIGURATION_KEYS.firstNotNullOfOrNull { key ->
                        (checkoutConfiguration.extras[key] as? ComponentConfiguration) as GooglePayParams?
                    }
                    val commonParams = paymentConfig.commonParams
                    // A missing amount in the common params falls back to
                    // PaymentDefaults.defaultAmount.
                    val amount = commonParams.amount ?: PaymentDefaults.defaultAmount
                    // Unlike the card branch, storing the payment method defaults to false here.
                    val storePaymentMethod =
                        googlePayParams?.storePaymentMethod ?: checkoutConfiguration.storePaymentMethod ?: false
                    // The merchant account comes from the config, then from the payment method's
                    // gatewayMerchantId. When both are missing, a ComponentException is thrown and
                    // no component is built.
                    val merchantAccount = googlePayParams?.merchantAccount
                        ?: paymentMethod.configuration?.gatewayMerchantId
                        ?: throw ComponentException(
                            "GooglePay merchantAccount not found." +
                                " Update your API version or pass it manually inside your GooglePayConfiguration"
                        )
                    val allowedAuthMethods = googlePayParams?.allowedAuthMethods ?: GooglePayDefaults.ALLOWED_AUTH_METHODS
                    // Brands are mapped only when the config lists no networks. A null brands list
                    // falls back to BrandLists.allowed, but an empty list, or one where every
                    // brand is rejected, yields an empty network list with no fallback. For
                    // example, ["mc", "visa", "xyz"] gives ["MASTERCARD", "VISA"] when "VISA" is
                    // in the allowed list, and logs an error for "xyz".
                    val allowedCardNetworks = googlePayParams?.allowedCardNetworks
                        ?: paymentMethod.brands?.mapNotNull { brand ->
                            when {
                                // "mc" is matched before the allowed-list check and in lowercase
                                // only, so "MC" goes through the uppercase check instead.
                                brand == "mc" -> "MASTERCARD"
                                // Uppercasing with Locale.ROOT keeps the result independent of the
                                // device locale.
                                BrandLists.allowed.contains(brand.uppercase(Locale.ROOT)) -> brand.uppercase(Locale.ROOT)
                                else -> null.also {
                                    if (AppLogger.logger.isLoggable(LogLevel.ERROR)) {
                                        val className = PaymentDefaults::class.java.name
                                        val outerName = className.substringBefore('$')
                                        val simpleName = outerName.substringAfterLast('.', outerName)
                                        val tag = "CO." +
                                            (if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else className)
                                        AppLogger.logger.log(
                                            LogLevel.ERROR,
                                            tag,
                                            "skipping brand $brand, as it is not an allowed card network.",
                                            null
                                        )
                                    }
                                }
                            }
                        } ?: BrandLists.allowed
                    val networkOptions = googlePayParams?.networkOptions
                    val authOptions = googlePayParams?.authOptions
                    // A googlePayEnvironment set in the config overrides the value derived from
                    // this environment, even in TEST.
                    val environment = commonParams.environment
                    // 3 for the test environment, 1 otherwise
                    val googlePayEnvironment =
                        googlePayParams?.googlePayEnvironment ?: if (environment == Environment.TEST) 3 else 1
                    // Price status defaults to "FINAL" when the config sets none.
                    val priceStatus = googlePayParams?.priceStatus ?: "FINAL"
                    val buttonType = googlePayParams?.buttonType
                    val merchantInfo = googlePayParams?.merchantInfo
                    // These flags default to false. allowCreditCards and assuranceDetailsRequired
                    // stay null when unset and are passed on as null.
                    val allowPrepaidCards = googlePayParams?.allowPrepaidCards ?: false
                    val allowCreditCards = googlePayParams?.allowCreditCards
                    val assuranceDetailsRequired = googlePayParams?.assuranceDetailsRequired
                    val emailRequired = googlePayParams?.emailRequired ?: false
                    val existingPaymentMethodRequired = googlePayParams?.existingPaymentMethodRequired ?: false
                    val shippingAddressRequired = googlePayParams?.shippingAddressRequired ?: false
                    val shippingAddressParameters = googlePayParams?.shippingAddressParameters
                    val billingAddressRequired = googlePayParams?.billingAddressRequired ?: false
                    val billingAddressParameters = googlePayParams?.billingAddressParameters
                    val merchantName = googlePayParams?.merchantName
                    val transactionInfo = googlePayParams?.transactionInfo

                    // Positional arguments; the order must match the GooglePayConfig constructor
                    // exactly.
                    val googlePayConfig = GooglePayConfig(commonParams, amount, storePaymentMethod,
                        merchantAccount, googlePayEnvironment, priceStatus, buttonType, merchantInfo,
                        allowedAuthMethods, allowedCardNetworks, networkOptions, authOptions,
                        allowPrepaidCards, allowCreditCards, assuranceDetailsRequired,
                        emailRequired, existingPaymentMethodRequired, shippingAddressRequired,
                        shippingAddressParameters, billingAddressRequired, billingAddressParameters,
                        merchantName, transactionInfo)
                    val httpClient = HttpClientFactory.getHttpClient(commonParams.environment)
                    val analyticsManager = AnalyticsFactory
                        .create(googlePayConfig, application, AnalyticsSource(paymentMethod.type ?: ""),
                            sessionArgs.session.id)
                    // Wallet options are derived from the finished config, so every field above
                    // must be settled before this line runs.
                    val walletOptions = GooglePayOptionsMapper.toWalletOptions(googlePayConfig)
                    val walletClient = WalletClient(application, null, WalletDefaults.defaultValue, walletOptions,
                        ExecutorProvider.DEFAULT)
                    val stateSaver = StateSaver(savedStateHandle)
                    val dropInComponent = StateObserver(1)
                    val googlePayInterface = GooglePayLauncherFactory(0, application)
                    val submitHandler = SubmitHandler(analyticsManager)
                    val paymentFlowDelegate = GooglePayDelegate(stateSaver, dropInComponent, paymentMethod,
                        googlePayConfig, analyticsManager, walletClient, googlePayInterface, submitHandler)
                    // As in the card branch, the config is rebuilt with no session, and only its
                    // commonParams feed the action handler.
                    val builtPaymentConfiguration = buildPaymentConfig(checkoutConfiguration,
                        LocaleProvider.a(application), null).commonParams
                    val paramsHolder = CommonParamsHolder(builtPaymentConfiguration)
                    val handles = ActionHandler(ModeHandler(25), savedStateHandle, checkoutConfiguration, paramsHolder,
                        ActionAnalytics(analyticsManager), application)
                    // The session wiring below mirrors the card branch, including the
                    // requireNotNull failure when no session model was saved.
                    val sessionSavedState = SessionSavedState(savedStateHandle, sessionArgs)
                    val sessionService = SessionService(httpClient, 0)
                    val sessionRepository = SessionRepository(sessionService, commonParams.clientKey)
                    val storedSession = requireNotNull(sessionSavedState.sessionModel)
                    val componentSession = SessionModel(storedSession.id, storedSession.sessionData)
                    val isRestored = sessionSavedState.isRestored() ?: false
                    val sessionState = SessionInteractor(sessionRepository, componentSession, isRestored, analyticsManager)
                    val sessionHandler = SessionHandler(0, sessionState, sessionSavedState)
                    val eventHandler = ComponentEventHandler(handles, paymentFlowDelegate)
                    return GooglePayComponent(paymentFlowDelegate, handles, eventHandler, sessionHandler)
                }
            // Draws the content, then overlays a vertical caret line at the selection's cursor
            // rectangle. The line is kept inside the canvas width and snapped to the pixel grid.
            5 ->
            {
                val drawScope = firstArg as ContentDrawScope
                // Content is drawn first so the caret line is painted on top of it.
                drawScope.drawContent()

                // When the animator's current value is exactly 0, no caret is drawn at all.
                val yref: Float = (first as LocalizationModel).animator.current()
                if (yref != 0f) {
                    val sp = second as TextLayout
                    val selectionRange = (third as TextSelection).range
                    // The high 32 bits of the packed selection range are passed through lineOf to
                    // get the offset whose cursor rectangle is used.
                    val offset = sp.lineOf((selectionRange shr 32).toInt())
                    val layoutResult = (fourth as LayoutState).layoutResult()
                    // Without a layout result the caret rectangle is all zeros, so the line
                    // collapses to a point at the origin.
                    val rect = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(offset)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is floored to whole pixels with a minimum of 1. For
                    // example, 2.75 px gives 2 and 0.4 px gives 1.
                    var yFinal = Math.floor(drawScope.toPx(CursorDefaults.width).toDouble()).toFloat()
                    if (yFinal < 1.0f) {
                        yFinal = 1.0f
                    }
                    var halfWidth = yFinal / 2
                    // The caret's center is shifted half a stroke right of the rectangle's left
                    // edge. It is then clamped between halfWidth and the canvas width minus
                    // halfWidth.
                    var caretLeft = rect.left + halfWidth
                    // The canvas width is read as the float stored in the high 32 bits of the
                    // packed size.
                    val caretLimit =
                        Float.fromBits((drawScope.canvasScope.size() shr 32).toInt()) - halfWidth
                    if (caretLeft > caretLimit) {
                        caretLeft = caretLimit
                    }
                    // The lower bound is applied after the upper cap, so it wins when the canvas
                    // is narrower than the stroke. From here halfWidth holds the clamped center x.
                    if (!(caretLeft < halfWidth)) {
                        halfWidth = caretLeft
                    }
                    // Odd stroke widths sit on half pixels to stay sharp
                    val solidRound = if (yFinal.toInt() % 2 == 1) {
                        // With width 3, a center of 11.7 floors to 11 and becomes 11.5.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        // With width 2, a center of 11.7 rounds to 12. Math.rint sends exact
                        // halves to the even neighbor.
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    // Offsets are packed as x in the high 32 bits and y in the low 32 bits
                    val startRaw = solidRound.toRawBits().toLong()
                    // Both endpoints share the same x, so the line runs straight down from the
                    // rectangle's top to its bottom.
                    val caretStart = (rect.top.toRawBits().toLong() and 0xFFFFFFFFL) or (startRaw shl 32)
                    val endRaw = solidRound.toRawBits().toLong()
                    val caretEnd = (rect.bottom.toRawBits().toLong() and 0xFFFFFFFFL) or (endRaw shl 32)
                    // The line is drawn with the floored stroke width and the animator value read
                    // above.
                    CanvasDrawing.drawLine(
                        drawScope,
                        fifth as Brush,
                        caretStart,
                        caretEnd,
                        yFinal,
                        yref,
                        432,
                    )
                }
                return Unit
            }
            else ->
            {
                    // Copies the selection, input config, scope and change callback onto the node.
                    // It then takes the input service, clipboard and toolbar from the held node.
                    val span = firstArg as TextFieldNode
                    val selection = first as TextSelection
                    val text = (second as NodeHolder).node
                    val inputConfig = third as TextInputConfig
                    val scope = fourth as ScopeHolder
                    val onValueChange = fifth as (Any?) -> Unit
                    span.textValue = selection
                    span.textInput = inputConfig
                    span.scope = scope
                    span.onValueChange = onValueChange
                    // When the holder has no node, the input service, clipboard and toolbar are
                    // all set to null, replacing any earlier values.
                    span.inputService = text?.inputService
                    span.clipboard = text?.clipboard
                    // The toolbar is read from the held node's composition locals, so it reflects
                    // that node's current value at the time of this call.
                    span.toolbar = if (text != null) NodeLocals.currentValueOf(text, CompositionKeys.toolbar) else null
                    return Unit
                }
        }
    }

    /**
     * This is the only entry point; each call routes through the id dispatch above.
     */
    override fun invoke(firstArg: Any?): Any? {
        return invoke0(firstArg)
    }
}
