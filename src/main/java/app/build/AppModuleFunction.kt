/*
 * Selects one of several unrelated jobs by a fixed integer and runs it behind a single Function1.
 * Selector 0 fills a Koin Module with 64 root-scope definitions, 1 and 2 check a string's
 * characters, 3 and 4 return an id field from a color API model, 5 and 6 read every cart row into
 * CartItemEntityModel objects, and every other value empties the cart table. The selector is set
 * at construction and is the only state, so one instance does the same job on every call. The
 * module branch pairs each KClass with a numbered build callback, wraps it in a single or factory
 * instance factory, and indexes it on the Module. Four of those singles are also queued for eager
 * creation. The SQLite branches prepare a statement, step through it and close it in a finally
 * block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.build

import android.content.ContentResolver
import android.content.SharedPreferences
import androidx.sqlite.SQLiteConnection
import app.di.modules.DefinitionDispatcher
import app.appcheck.DebugStoreProviderFactory as AssetReader
import app.account3.AuthViewModelFactories
import app.ui.selection.PreviewConfig as CacheStore
import app.cart.CartItemEntityModel
import app.core4.CartDao
import app.config.ApiEndpointProvider
import app.config.ConfigListener
import app.config.JobDeduplicator
import app.config.SessionState
import app.config2.ErrorCatalog
import app.converters.TypeListConverter
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.ui.anchor.AnchorConfig as CounterStore
import app.resources.MutableResourceHolder as CredentialsStore
import androidx.datastore.core.DataStore as DataStoreFactory
import okhttp3.OkHttpClient as ScopedEvent
import com.evdarex.diy.core.data.retrofit.OrdersCookieJar as WelcomeUserContinuation
import app.experience.AuthProvider
import app.experience.ExperienceResolver
import app.experience.ExperienceStore
import app.config.ConfigListener as LinkProvider
import app.nav.deeplink.DeepLinkNavigator
import navigation.NavControllerHolder
import navigation.ReturningUsersFetcher
import retrofit2.Retrofit as NetworkClient
import com.google.firebase.appcheck.AppCheckProviderFactory as NotificationChannels
import com.google.firebase.FirebaseApp as Always
import com.google.android.play.core.appupdate.AppUpdateManager as SampleType
import com.google.firebase.appcheck.FirebaseAppCheck as StartupInitializer
import app.state.StateHolder
import app.tasks.TaskPublisher
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as TaskResult
import state.ThemeStore
import app.ui.selection.MultiStateHolder
import app.airship.ListenerHolder
import app.airship.ListenerWrapper
import app.airship.PlaceholderMarker
import app.airship.StateListener
import app.ui.util3.ApiEnvironment
import app.credentials.DefaultLocaleProvider as AuthTokenProvider
import app.ui.util3.CurrencyFormatter
import app.credentials.CredentialRepository as FeatureFlags
import app.startup.LocaleResolver as UserRepository
import app.featureflags.AppStateStore
import app.featureflags.DeepLinkHandler
import app.featureflags.ExteriorVisualizerFlag
import app.featureflags.UrlResolver
import app.featureflags.VisualizerCallbacks
import app.featureflags.VisualizerDependencies
import app.featureflags.FlagSource as VisualizerLinkHandler
import app.featureflags.CoroutineScopeProvider as VisualizerRepository
import app.featureflags.FlagRegistry as VisualizerSettings
import app.featureflags.VisualizerStateHolder
import app.featureflags.FlagObserver as VisualizerTracker
import androidx.work.WorkManager as AppConfig
import androidx.work.Constraints.Builder as RemoteSource
import androidx.work.Configuration as WorkRequestFactory
import app.work2.KoinWorkerFactory as WorkScheduler
import androidx.work.Configuration.Builder as WorkStore
import com.google.android.gms.internal.measurement.b4_2
import com.evdarex.diy.core.data.retrofit.AppOkHttpClientProvider
import com.evdarex.diy.core.data.retrofit.AppRetrofitProvider
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

// One function object per selector: the app's Koin module body, two code checks,
// two id mappers for color models and the cart table queries.
@OptIn(KoinInternalApi::class)
class AppModuleFunction(val selector: Int) : Function1<Any?, Any?> {

    // The DAO is not kept; only the selector decides which query runs.
    constructor(cartDao: CartDao, selector: Int) : this(selector)

    /**
     * The selector fixes both the argument and the result. Selector 0 takes a Module and returns
     * Unit; 1 and 2 take a String and return a Boolean; 3 and 4 take the named color model and
     * return its id field. Every other value takes an SQLiteConnection, returning a list for 5 and
     * 6 and Unit otherwise. Each branch begins with a cast, so an argument of the wrong type for
     * the selector throws ClassCastException before any other work runs.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            // Every definition below is added to this Module object in place, and the branch
            // returns nothing. The caller sees the registrations only through the Module it passed
            // in.
            val builder = p1 as Module
            // All 64 entries use the root scope qualifier. This value is part of each entry's
            // lookup key, so the entries resolve from the root scope without opening a named
            // scope.
            val scope = ScopeRegistry.rootScopeQualifier
            // Kind is only the label stored on each BeanDefinition, while caching comes from the
            // instance factory that wraps it. Every block pairs Singleton with
            // SingleInstanceFactory and Factory with FactoryInstanceFactory, giving 43 singles and
            // 21 factories.
            val Singleton = Kind.Singleton
            val Factory = Kind.Factory
            // eagerInstances holds the singles the container builds at startup instead of on first
            // request. Only four registrations are added to it below, and all four are single
            // instance factories.
            val bindings = builder.eagerInstances

            // The KClass is the primary type in the lookup key, so a consumer must request exactly
            // this class. This branch calls only indexPrimaryType and never indexes a secondary
            // type for any entry.
            val DeepLinkNavigator2 = DeepLinkNavigator::class
            // Koin runs this callback object to build the instance. In this branch,
            // DefinitionDispatcher, CoreDefinitions, AppDefinitions and AuthViewModelFactories
            // objects each appear with several different numbers, one number per registered type.
            val method = DefinitionDispatcher(21)
            // The arguments are the scope qualifier, primary type, optional qualifier, build
            // callback and kind. A null qualifier means the type alone identifies the entry within
            // the root scope.
            val definition = BeanDefinition(scope, DeepLinkNavigator2, null, method, Singleton)
            // A single instance factory runs the callback on the first resolution and returns that
            // cached object on every later request.
            val registration = SingleInstanceFactory(definition)
            // Indexing stores the factory in the module's mapping under a key made from type,
            // qualifier and scope. A definition that is created but never indexed can't be found
            // by the container.
            builder.indexPrimaryType(registration)

            val StateHolder2 = StateHolder::class
            val method2 = DefinitionDispatcher(13)
            val definition2 = BeanDefinition(scope, StateHolder2, null, method2, Singleton)
            val registration2 = SingleInstanceFactory(definition2)
            builder.indexPrimaryType(registration2)

            val ApiEnvironment2 = ApiEnvironment::class
            val method3 = DefinitionDispatcher(25)
            val definition3 = BeanDefinition(scope, ApiEnvironment2, null, method3, Singleton)
            val registration3 = SingleInstanceFactory(definition3)
            builder.indexPrimaryType(registration3)

            val ThemeStore2 = ThemeStore::class
            // No callback number repeats within one class here. CoreDefinitions uses 0 through 29
            // once each, DefinitionDispatcher 11 through 29, AppDefinitions 0 through 11 and
            // AuthViewModelFactories 13 through 15. Reusing a number would give two types the same
            // callback.
            val method4 = CoreDefinitions(7)
            val definition4 = BeanDefinition(scope, ThemeStore2, null, method4, Singleton)
            val registration4 = SingleInstanceFactory(definition4)
            builder.indexPrimaryType(registration4)

            val CredentialsStore2 = CredentialsStore::class
            val method5 = CoreDefinitions(19)
            val definition5 = BeanDefinition(scope, CredentialsStore2, null, method5, Singleton)
            val registration5 = SingleInstanceFactory(definition5)
            builder.indexPrimaryType(registration5)

            val WelcomeUserContinuation2 = WelcomeUserContinuation::class
            val method6 = AppDefinitions(1)
            val definition6 = BeanDefinition(scope, WelcomeUserContinuation2, null, method6, Singleton)
            val registration6 = SingleInstanceFactory(definition6)
            builder.indexPrimaryType(registration6)

            val AppOkHttpClientProvider2 = AppOkHttpClientProvider::class
            val method7 = AppDefinitions(3)
            // With the Factory kind, the container runs AppDefinitions(3) again on every
            // resolution. Two consumers of AppOkHttpClientProvider therefore hold different
            // objects from this registration.
            val definition7 = BeanDefinition(scope, AppOkHttpClientProvider2, null, method7, Factory)
            val registration7 = FactoryInstanceFactory(definition7)
            builder.indexPrimaryType(registration7)

            val ErrorCatalog2 = ErrorCatalog::class
            val method8 = AuthViewModelFactories(14)
            val definition8 = BeanDefinition(scope, ErrorCatalog2, null, method8, Singleton)
            val registration8 = SingleInstanceFactory(definition8)
            builder.indexPrimaryType(registration8)

            val NetworkAvailability2 = NetworkAvailability::class
            val method9 = AppDefinitions(4)
            val definition9 = BeanDefinition(scope, NetworkAvailability2, null, method9, Singleton)
            val registration9 = SingleInstanceFactory(definition9)
            builder.indexPrimaryType(registration9)

            val Always2 = Always::class
            val method10 = AppDefinitions(6)
            val definition10 = BeanDefinition(scope, Always2, null, method10, Singleton)
            val registration10 = SingleInstanceFactory(definition10)
            builder.indexPrimaryType(registration10)

            val ScopedEvent2 = ScopedEvent::class
            val method11 = AppDefinitions(7)
            // ScopedEvent is the local alias for the OkHttpClient import. Because it is registered
            // as a factory, AppDefinitions(7) runs on each request for that type instead of once.
            val definition11 = BeanDefinition(scope, ScopedEvent2, null, method11, Factory)
            val registration11 = FactoryInstanceFactory(definition11)
            builder.indexPrimaryType(registration11)

            val AppRetrofitProvider2 = AppRetrofitProvider::class
            val method12 = CoreDefinitions(2)
            val definition12 = BeanDefinition(scope, AppRetrofitProvider2, null, method12, Factory)
            val registration12 = FactoryInstanceFactory(definition12)
            builder.indexPrimaryType(registration12)

            val NetworkClient2 = NetworkClient::class
            val method13 = CoreDefinitions(13)
            val definition13 = BeanDefinition(scope, NetworkClient2, null, method13, Factory)
            val registration13 = FactoryInstanceFactory(definition13)
            builder.indexPrimaryType(registration13)

            val ApiEndpointProvider2 = ApiEndpointProvider::class
            val method14 = CoreDefinitions(24)
            val definition14 = BeanDefinition(scope, ApiEndpointProvider2, null, method14, Factory)
            val registration14 = FactoryInstanceFactory(definition14)
            builder.indexPrimaryType(registration14)

            val StateListener2 = StateListener::class
            val method15 = AppDefinitions(5)
            val definition15 = BeanDefinition(scope, StateListener2, null, method15, Singleton)
            val registration15 = SingleInstanceFactory(definition15)
            builder.indexPrimaryType(registration15)
            // Adding this single to the eager set makes the container build StateListener at
            // startup. An exception thrown by its callback then appears while the container starts
            // rather than at first use.
            bindings.add(registration15)

            val ListenerHolder2 = ListenerHolder::class
            val method16 = AppDefinitions(8)
            val definition16 = BeanDefinition(scope, ListenerHolder2, null, method16, Singleton)
            val registration16 = SingleInstanceFactory(definition16)
            builder.indexPrimaryType(registration16)

            val ListenerWrapper2 = ListenerWrapper::class
            val method17 = AppDefinitions(9)
            val definition17 = BeanDefinition(scope, ListenerWrapper2, null, method17, Singleton)
            val registration17 = SingleInstanceFactory(definition17)
            builder.indexPrimaryType(registration17)

            val PlaceholderMarker2 = PlaceholderMarker::class
            val method18 = AuthViewModelFactories(13)
            val definition18 = BeanDefinition(scope, PlaceholderMarker2, null, method18, Factory)
            val registration18 = FactoryInstanceFactory(definition18)
            builder.indexPrimaryType(registration18)

            val TaskResult2 = TaskResult::class
            val method19 = AppDefinitions(10)
            val definition19 = BeanDefinition(scope, TaskResult2, null, method19, Factory)
            val registration19 = FactoryInstanceFactory(definition19)
            builder.indexPrimaryType(registration19)

            val TaskPublisher2 = TaskPublisher::class
            val method20 = AppDefinitions(11)
            val definition20 = BeanDefinition(scope, TaskPublisher2, null, method20, Singleton)
            val registration20 = SingleInstanceFactory(definition20)
            builder.indexPrimaryType(registration20)
            // TaskPublisher is the second eager entry, built at startup like StateListener above.
            bindings.add(registration20)

            val SessionState2 = SessionState::class
            val method21 = DefinitionDispatcher(11)
            val definition21 = BeanDefinition(scope, SessionState2, null, method21, Singleton)
            val registration21 = SingleInstanceFactory(definition21)
            builder.indexPrimaryType(registration21)

            val VisualizerStateHolder2 = VisualizerStateHolder::class
            val method22 = DefinitionDispatcher(12)
            val definition22 = BeanDefinition(scope, VisualizerStateHolder2, null, method22, Singleton)
            val registration22 = SingleInstanceFactory(definition22)
            builder.indexPrimaryType(registration22)

            val AppStateStore2 = AppStateStore::class
            val method23 = DefinitionDispatcher(14)
            val definition23 = BeanDefinition(scope, AppStateStore2, null, method23, Singleton)
            val registration23 = SingleInstanceFactory(definition23)
            builder.indexPrimaryType(registration23)

            val VisualizerCallbacks2 = VisualizerCallbacks::class
            val method24 = DefinitionDispatcher(15)
            val definition24 = BeanDefinition(scope, VisualizerCallbacks2, null, method24, Singleton)
            val registration24 = SingleInstanceFactory(definition24)
            builder.indexPrimaryType(registration24)

            val VisualizerRepository2 = VisualizerRepository::class
            val method25 = DefinitionDispatcher(16)
            val definition25 = BeanDefinition(scope, VisualizerRepository2, null, method25, Singleton)
            val registration25 = SingleInstanceFactory(definition25)
            builder.indexPrimaryType(registration25)

            val VisualizerLinkHandler2 = VisualizerLinkHandler::class
            val method26 = DefinitionDispatcher(17)
            val definition26 = BeanDefinition(scope, VisualizerLinkHandler2, null, method26, Singleton)
            val registration26 = SingleInstanceFactory(definition26)
            builder.indexPrimaryType(registration26)

            val VisualizerSettings2 = VisualizerSettings::class
            val method27 = DefinitionDispatcher(18)
            val definition27 = BeanDefinition(scope, VisualizerSettings2, null, method27, Singleton)
            val registration27 = SingleInstanceFactory(definition27)
            builder.indexPrimaryType(registration27)

            val DeepLinkHandler2 = DeepLinkHandler::class
            val method28 = DefinitionDispatcher(19)
            val definition28 = BeanDefinition(scope, DeepLinkHandler2, null, method28, Singleton)
            val registration28 = SingleInstanceFactory(definition28)
            builder.indexPrimaryType(registration28)

            val VisualizerTracker2 = VisualizerTracker::class
            val method29 = DefinitionDispatcher(20)
            val definition29 = BeanDefinition(scope, VisualizerTracker2, null, method29, Singleton)
            val registration29 = SingleInstanceFactory(definition29)
            builder.indexPrimaryType(registration29)

            val UrlResolver2 = UrlResolver::class
            val method30 = DefinitionDispatcher(22)
            val definition30 = BeanDefinition(scope, UrlResolver2, null, method30, Singleton)
            val registration30 = SingleInstanceFactory(definition30)
            builder.indexPrimaryType(registration30)

            val ExperienceResolver2 = ExperienceResolver::class
            val method31 = DefinitionDispatcher(23)
            val definition31 = BeanDefinition(scope, ExperienceResolver2, null, method31, Singleton)
            val registration31 = SingleInstanceFactory(definition31)
            builder.indexPrimaryType(registration31)

            val LinkProvider2 = LinkProvider::class
            val method32 = DefinitionDispatcher(24)
            val definition32 = BeanDefinition(scope, LinkProvider2, null, method32, Factory)
            val registration32 = FactoryInstanceFactory(definition32)
            builder.indexPrimaryType(registration32)

            val SampleType2 = SampleType::class
            val method33 = DefinitionDispatcher(26)
            val definition33 = BeanDefinition(scope, SampleType2, null, method33, Factory)
            val registration33 = FactoryInstanceFactory(definition33)
            builder.indexPrimaryType(registration33)

            val AppUpdateFlow2 = AppUpdateFlow::class
            val method34 = DefinitionDispatcher(27)
            val definition34 = BeanDefinition(scope, AppUpdateFlow2, null, method34, Factory)
            val registration34 = FactoryInstanceFactory(definition34)
            builder.indexPrimaryType(registration34)

            val BuildTypeChecker2 = BuildTypeChecker::class
            val method35 = DefinitionDispatcher(28)
            val definition35 = BeanDefinition(scope, BuildTypeChecker2, null, method35, Factory)
            val registration35 = FactoryInstanceFactory(definition35)
            builder.indexPrimaryType(registration35)

            // Registered as a factory, so DefinitionDispatcher(29) runs on each SharedPreferences
            // request. What it returns each time is decided inside that callback, not by this
            // registration.
            val SharedPreferences2 = SharedPreferences::class
            val method36 = DefinitionDispatcher(29)
            val definition36 = BeanDefinition(scope, SharedPreferences2, null, method36, Factory)
            val registration36 = FactoryInstanceFactory(definition36)
            builder.indexPrimaryType(registration36)

            // A nested type has its own KClass, so SharedPreferences.Editor is a separate key from
            // SharedPreferences and must be requested by that exact class.
            val SharedPreferencesEditor2 = SharedPreferences.Editor::class
            val method37 = CoreDefinitions(0)
            val definition37 = BeanDefinition(scope, SharedPreferencesEditor2, null, method37, Factory)
            val registration37 = FactoryInstanceFactory(definition37)
            builder.indexPrimaryType(registration37)

            val ContentResolver2 = ContentResolver::class
            val method38 = CoreDefinitions(1)
            val definition38 = BeanDefinition(scope, ContentResolver2, null, method38, Factory)
            val registration38 = FactoryInstanceFactory(definition38)
            builder.indexPrimaryType(registration38)

            val AssetReader2 = AssetReader::class
            val method39 = CoreDefinitions(3)
            val definition39 = BeanDefinition(scope, AssetReader2, null, method39, Singleton)
            val registration39 = SingleInstanceFactory(definition39)
            builder.indexPrimaryType(registration39)

            val StartupInitializer2 = StartupInitializer::class
            val method40 = CoreDefinitions(4)
            val definition40 = BeanDefinition(scope, StartupInitializer2, null, method40, Singleton)
            val registration40 = SingleInstanceFactory(definition40)
            builder.indexPrimaryType(registration40)

            val NotificationChannels2 = NotificationChannels::class
            val method41 = CoreDefinitions(5)
            val definition41 = BeanDefinition(scope, NotificationChannels2, null, method41, Factory)
            val registration41 = FactoryInstanceFactory(definition41)
            builder.indexPrimaryType(registration41)

            val MultiStateHolder2 = MultiStateHolder::class
            val method42 = CoreDefinitions(6)
            val definition42 = BeanDefinition(scope, MultiStateHolder2, null, method42, Singleton)
            val registration42 = SingleInstanceFactory(definition42)
            builder.indexPrimaryType(registration42)

            val NavControllerHolder2 = NavControllerHolder::class
            val method43 = CoreDefinitions(8)
            val definition43 = BeanDefinition(scope, NavControllerHolder2, null, method43, Singleton)
            val registration43 = SingleInstanceFactory(definition43)
            builder.indexPrimaryType(registration43)
            // NavControllerHolder and the ReturningUsersFetcher entry below it are the third and
            // fourth eager singles. These four are the only entries the container builds without
            // being asked.
            bindings.add(registration43)

            val ReturningUsersFetcher2 = ReturningUsersFetcher::class
            val method44 = CoreDefinitions(9)
            val definition44 = BeanDefinition(scope, ReturningUsersFetcher2, null, method44, Singleton)
            val registration44 = SingleInstanceFactory(definition44)
            builder.indexPrimaryType(registration44)
            bindings.add(registration44)

            val DataStoreFactory2 = DataStoreFactory::class
            // The qualifier joins the lookup key, so a request for DataStoreFactory must pass
            // named("dataStoreFactory"). A request without that name won't match this entry.
            val qualifier = named("dataStoreFactory")
            val method45 = CoreDefinitions(10)
            val definition45 = BeanDefinition(scope, DataStoreFactory2, qualifier, method45, Factory)
            val registration45 = FactoryInstanceFactory(definition45)
            builder.indexPrimaryType(registration45)

            val CounterStore2 = CounterStore::class
            val method46 = CoreDefinitions(11)
            val definition46 = BeanDefinition(scope, CounterStore2, null, method46, Singleton)
            val registration46 = SingleInstanceFactory(definition46)
            builder.indexPrimaryType(registration46)

            val CacheStore2 = CacheStore::class
            val method47 = CoreDefinitions(12)
            val definition47 = BeanDefinition(scope, CacheStore2, null, method47, Singleton)
            val registration47 = SingleInstanceFactory(definition47)
            builder.indexPrimaryType(registration47)

            val ConfigListener2 = ConfigListener::class
            val method48 = CoreDefinitions(14)
            val definition48 = BeanDefinition(scope, ConfigListener2, null, method48, Factory)
            val registration48 = FactoryInstanceFactory(definition48)
            builder.indexPrimaryType(registration48)

            val FeatureFlags2 = FeatureFlags::class
            val method49 = CoreDefinitions(15)
            val definition49 = BeanDefinition(scope, FeatureFlags2, null, method49, Singleton)
            val registration49 = SingleInstanceFactory(definition49)
            builder.indexPrimaryType(registration49)

            val AuthProvider2 = AuthProvider::class
            val method50 = CoreDefinitions(16)
            val definition50 = BeanDefinition(scope, AuthProvider2, null, method50, Factory)
            val registration50 = FactoryInstanceFactory(definition50)
            builder.indexPrimaryType(registration50)

            val UserRepository2 = UserRepository::class
            val method51 = CoreDefinitions(17)
            val definition51 = BeanDefinition(scope, UserRepository2, null, method51, Factory)
            val registration51 = FactoryInstanceFactory(definition51)
            builder.indexPrimaryType(registration51)

            val CurrencyFormatter2 = CurrencyFormatter::class
            val method52 = CoreDefinitions(18)
            val definition52 = BeanDefinition(scope, CurrencyFormatter2, null, method52, Singleton)
            val registration52 = SingleInstanceFactory(definition52)
            builder.indexPrimaryType(registration52)

            val AuthTokenProvider2 = AuthTokenProvider::class
            val method53 = CoreDefinitions(20)
            val definition53 = BeanDefinition(scope, AuthTokenProvider2, null, method53, Singleton)
            val registration53 = SingleInstanceFactory(definition53)
            builder.indexPrimaryType(registration53)

            val RemoteSource2 = RemoteSource::class
            val method54 = CoreDefinitions(21)
            val definition54 = BeanDefinition(scope, RemoteSource2, null, method54, Factory)
            val registration54 = FactoryInstanceFactory(definition54)
            builder.indexPrimaryType(registration54)

            val AppConfig2 = AppConfig::class
            val method55 = CoreDefinitions(22)
            val definition55 = BeanDefinition(scope, AppConfig2, null, method55, Singleton)
            val registration55 = SingleInstanceFactory(definition55)
            builder.indexPrimaryType(registration55)

            val WorkScheduler2 = WorkScheduler::class
            val method56 = CoreDefinitions(23)
            val definition56 = BeanDefinition(scope, WorkScheduler2, null, method56, Singleton)
            val registration56 = SingleInstanceFactory(definition56)
            builder.indexPrimaryType(registration56)

            val WorkStore2 = WorkStore::class
            val method57 = CoreDefinitions(25)
            val definition57 = BeanDefinition(scope, WorkStore2, null, method57, Singleton)
            val registration57 = SingleInstanceFactory(definition57)
            builder.indexPrimaryType(registration57)

            val WorkRequestFactory2 = WorkRequestFactory::class
            val method58 = CoreDefinitions(26)
            val definition58 = BeanDefinition(scope, WorkRequestFactory2, null, method58, Singleton)
            val registration58 = SingleInstanceFactory(definition58)
            builder.indexPrimaryType(registration58)

            val CoroutineScopeHolder2 = CoroutineScopeHolder::class
            // "Background" and "Main" give two singles of the same CoroutineScopeHolder type
            // separate keys, so each consumer gets the scope it names.
            val qualifier2 = named("Background")
            val method59 = CoreDefinitions(27)
            val definition59 = BeanDefinition(scope, CoroutineScopeHolder2, qualifier2, method59, Singleton)
            val registration59 = SingleInstanceFactory(definition59)
            builder.indexPrimaryType(registration59)

            // This is the same KClass as the previous entry, and only the qualifier makes the two
            // keys differ. Without the names, both definitions would share one key in the root
            // scope.
            val CoroutineScopeHolder3 = CoroutineScopeHolder::class
            val qualifier3 = named("Main")
            val method60 = CoreDefinitions(28)
            val definition60 = BeanDefinition(scope, CoroutineScopeHolder3, qualifier3, method60, Singleton)
            val registration60 = SingleInstanceFactory(definition60)
            builder.indexPrimaryType(registration60)

            val VisualizerDependencies2 = VisualizerDependencies::class
            val method61 = AuthViewModelFactories(15)
            val definition61 = BeanDefinition(scope, VisualizerDependencies2, null, method61, Singleton)
            val registration61 = SingleInstanceFactory(definition61)
            builder.indexPrimaryType(registration61)

            val ExteriorVisualizerFlag2 = ExteriorVisualizerFlag::class
            val method62 = CoreDefinitions(29)
            val definition62 = BeanDefinition(scope, ExteriorVisualizerFlag2, null, method62, Factory)
            val registration62 = FactoryInstanceFactory(definition62)
            builder.indexPrimaryType(registration62)

            val ExperienceStore2 = ExperienceStore::class
            val method63 = AppDefinitions(0)
            val definition63 = BeanDefinition(scope, ExperienceStore2, null, method63, Singleton)
            val registration63 = SingleInstanceFactory(definition63)
            builder.indexPrimaryType(registration63)

            val JobDeduplicator2 = JobDeduplicator::class
            val method64 = AppDefinitions(2)
            val definition64 = BeanDefinition(scope, JobDeduplicator2, null, method64, Singleton)
            val registration64 = SingleInstanceFactory(definition64)
            builder.indexPrimaryType(registration64)

            // Registration produces no result, so the branch yields Unit to match the Any? return
            // type.
            Unit
        }
        // The result is true only when every character is a digit. An empty string passes because
        // all over no elements is true: "" and "4711" return true, while "47a1" returns false.
        // isDigit accepts any Unicode decimal digit, not just 0 to 9.
        1 -> (p1 as String).all { it.isDigit() }
        // Even positions must be upper-case letters, odd positions digits.
        2 -> (p1 as String).withIndex().all {
            // Indexes count from 0, so "A1B2" checks A, 1, B and 2 and passes, while "1A" fails at
            // index 0. An empty string passes. An odd length is allowed too: "A1B" passes because
            // its last character sits at even index 2.
            if (it.index % 2 == 0) {
                val value = it.value
                // '[' is the character right after 'Z', so the half-open range from 'A' up to '['
                // covers exactly A to Z. Lower-case letters such as 'a' fail this test. return@all
                // ends only this lambda call and gives the verdict for this one character.
                return@all 'A' <= value && value < '['
            }

            // Odd positions use isDigit, which, as in selector 1, also accepts non-ASCII decimal
            // digits. For example, "AB" fails here at index 1.
            it.value.isDigit()
        }
        // The identifier is returned as Any?, so the caller must cast it back to its real type.
        3 -> (p1 as ColorFamilyApiModel).identifier
        // Works like selector 3 but returns colorNumber, again typed as Any? for the caller.
        4 -> (p1 as ColorDetailApiModel).colorNumber
        5 -> {
            val db = p1 as SQLiteConnection
            // The connection is only used here and is not closed by this branch; the branch owns
            // only the prepared statement. The query has no ORDER BY, so rows come back in
            // whatever order SQLite yields.
            val statement = db.prepare("SELECT * FROM cart")

            try {
                // The five values obtained here from the statement and a column name are taken
                // once, before stepping. They are then reused for every row as the positions
                // passed to getText and getLong.
                val identifierIndex = b4_2.i(statement, "identifier")
                val nameIndex = b4_2.i(statement, "name")
                val availableTypesIndex = b4_2.i(statement, "availableTypes")
                val colorChipQuantityIndex = b4_2.i(statement, "colorChipQuantity")
                val peelStickQuantityIndex = b4_2.i(statement, "peelStickQuantity")

                val items = ArrayList<CartItemEntityModel>()
                // step returns true while a row is ready and false after the last one. An empty
                // cart table skips the loop and returns an empty list.
                while (statement.step()) {
                    val identifier = statement.getText(identifierIndex)
                    val name = statement.getText(nameIndex)
                    // TypeListConverter turns the stored text into the availableTypes value. If
                    // that conversion throws, the finally block still closes the statement and no
                    // partial list reaches the caller.
                    val availableTypes = TypeListConverter.fromString(statement.getText(availableTypesIndex))
                    // Quantities are read as 64-bit values and narrowed with toInt, which keeps
                    // only the low 32 bits. A stored 5 stays 5, but 4294967301 becomes 5 and
                    // 2147483648 becomes -2147483648.
                    val colorChipQuantity = statement.getLong(colorChipQuantityIndex).toInt()
                    val peelStickQuantity = statement.getLong(peelStickQuantityIndex).toInt()
                    items.add(
                        CartItemEntityModel(
                            identifier = identifier,
                            name = name,
                            availableTypes = availableTypes,
                            colorChipQuantity = colorChipQuantity,
                            peelStickQuantity = peelStickQuantity,
                        ),
                    )
                }
                // The list is the value of the try expression. The finally block runs before it is
                // returned, so the caller gets the list only after the statement is closed.
                items
            } finally {
                // Closing here releases the prepared statement whether the loop ends normally or
                // by an exception.
                statement.close()
            }
        }

        6 -> {
            val db = p1 as SQLiteConnection
            // Selector 6 runs the same query and row mapping as selector 5. A change to the cart
            // columns must be made in both branches for them to keep returning the same shape.
            val statement = db.prepare("SELECT * FROM cart")

            try {
                val identifierIndex = b4_2.i(statement, "identifier")
                val nameIndex = b4_2.i(statement, "name")
                val availableTypesIndex = b4_2.i(statement, "availableTypes")
                val colorChipQuantityIndex = b4_2.i(statement, "colorChipQuantity")
                val peelStickQuantityIndex = b4_2.i(statement, "peelStickQuantity")

                val items = ArrayList<CartItemEntityModel>()
                while (statement.step()) {
                    val identifier = statement.getText(identifierIndex)
                    val name = statement.getText(nameIndex)
                    val availableTypes = TypeListConverter.fromString(statement.getText(availableTypesIndex))
                    val colorChipQuantity = statement.getLong(colorChipQuantityIndex).toInt()
                    val peelStickQuantity = statement.getLong(peelStickQuantityIndex).toInt()
                    items.add(
                        CartItemEntityModel(
                            identifier = identifier,
                            name = name,
                            availableTypes = availableTypes,
                            colorChipQuantity = colorChipQuantity,
                            peelStickQuantity = peelStickQuantity,
                        ),
                    )
                }
                items
            } finally {
                statement.close()
            }
        }

        else -> {
            // Any selector not matched above reaches this branch, including negatives and numbers
            // above 6. Such an instance runs this delete against whatever connection it is given.
            val db = p1 as SQLiteConnection
            // DELETE has no WHERE clause, so a single step removes every cart row.
            val statement = db.prepare("DELETE FROM cart")
            try {
                // The Boolean from step is ignored because a delete yields no row to read.
                statement.step()
            } finally {
                statement.close()
            }

            // No count of deleted rows is returned, so a caller can't tell an empty table from one
            // that was just cleared.
            Unit
        }
    }
}
