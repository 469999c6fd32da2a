/*
 * Builds one object per call for a Koin definition, with the object chosen by the fixed integer
 * caseIndex given at construction. The class implements Function2<Scope, ParametersHolder, Any>,
 * so Koin can call it like a definition lambda with the current scope and the call-site
 * parameters. Each branch pulls every constructor argument from the scope and never reads the
 * parameters holder, so parameters passed at injection time have no effect. Because the return
 * type is Any, the concrete type of the result is fixed only by which index the instance carries.
 */
package app.colordetail

import android.content.ContentResolver
import android.content.SharedPreferences
import app.account.ui.AccountStateViewModel
import app.account2.EditorSource
import app.airship.ListenerWrapper
import app.dalroren.DeviceSettings
import app.build.BuildTypeChecker
import app.build.NetworkAvailability
import app.cards.CardRepository
import app.cards.ColorStateHolder
import app.repository.CartRepository as ChapterRepository
import app.checkout2.CheckoutPair
import app.colordetail5.ProfileViewModelDeps
import app.colors.ValueHolder
import app.colors.StateHolder
import app.colors.SaveColorViewModel
import app.colors.SavedColorsViewModel
import app.colors.cache.ColorCache
import app.colors.loader.ColorQuery
import app.color.data.BookmarkStore
import app.color.data.PagerAdapterSource
import app.color.data.FavoritesStore
import app.color.data.ColorDetailRepository
import app.color.data.ColorDetailBatchLoader
import app.color.data.ColorDataUploader
import app.color.data.DocumentViewModelDeps
import app.colorupdate.ColorLocaleViewModel
import app.colorupdate.ColorUpdateViewModel2
import app.colorupdate.InitialStateViewModel
import app.colorupdate.ColorDataViewModel
import app.colorupdate.ColorUpdateViewModel
import app.colorupdate.LocalizationViewModel
import app.colorupdate.SnackBarViewModel
import app.colorupdate.FeatureFlagViewModel
import app.colorupdate.AuthViewModel
import app.colorupdate.MaxOrdersViewModel
import app.colorupdate.ServiceErrorViewModel
import app.config.AppCheckTokenProvider
import app.config2.ErrorCatalog
import app.credentials.AccountService
import app.experience.AuthProvider
import app.experience.ExperienceResolver
import app.experience.ExperienceStore
import app.favorites.ChapterViewModel
import app.featureflags.AppStateStore
import app.featureflags.ExteriorVisualizerFlag
import app.imageloading.BitmapLoader2
import app.imageloading.DeviceInfo
import app.imageloading.RemoteDataSource
import app.sync.model.StateStore
import app.nav.deeplink.DeepLinkNavigator
import app.order.AppCheckStore
import app.order.Crypto
import colors.ColorService
import app.session3.DraftStore
import share.ShareHandler
import cart.CartRepository
import app.ui.selection.MultiStateHolder
import app.ui.util3.ApiEnvironment
import timing.StageTimer as AuthTokenProvider
import app.user.session.UserSessionUpdater as ContactViewModel
import app.user.session.ReportRepository
import app.util.GalleryViewModel
import app.util.MultiPurposeAdapter
import app.util.GalleryPrefetcher
import app.util.ResultFetcherWrapper
import app.version.FeatureFlags
import app.core4.CartDao
import adapters.SampleViewModel
import consult.ConsultViewModel
import navigation.NavControllerHolder
import navigation.ReturningUsersFetcher
import palette.ColorSampleLoader
import palette.NetworkMonitor
import palette.CheckoutErrorMapper
import state.ThemeStore
import app.color.data2.CatalogCache
import app.color.data2.CatalogApi
import app.color.data2.CatalogSettings
import com.evdarex.diy.service.authentication.domain.AuthEvent
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, the one to run chosen by [caseIndex]. */
class DefinitionFactory(
    val caseIndex: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call looks everything up again. Whether an argument is a shared or a new instance
     * depends on how its type is registered in the scope, not on this code. If any lookup throws,
     * no object is returned for that call. Index values 0 to 28 pick the listed branches, and
     * every other value, negative ones included, falls through to ServiceErrorViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (caseIndex) {

        // ColorDetailViewModel is in this package, so it needs no import. Arguments are resolved
        // left to right. The five untyped get() calls take their type from the matching
        // constructor parameter through reified inference. Reordering or retyping those parameters
        // therefore changes which definition is requested.
        0 -> ColorDetailViewModel(
            scope.get<ProfileViewModelDeps>(),
            scope.get<NetworkAvailability>(),
            scope.get<ContentResolver>(),
            scope.get<BitmapLoader2>(),
            scope.get<RemoteDataSource>(),
            scope.get<DeviceInfo>(),
            scope.get<MultiStateHolder>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<ApiEnvironment>(),
            scope.get<DeepLinkNavigator>(),
            scope.get<ListenerWrapper>(),
            scope.get<ExperienceResolver>(),
            scope.get(),
            scope.get<ExteriorVisualizerFlag>(),
            scope.get<ExperienceStore>()
        )

        // SavedColorsViewModel resolves a ValueHolder from the scope. If this branch is the one
        // registered for ValueHolder, building that view model also runs this case.
        1 -> ValueHolder(
            scope.get<MultiStateHolder>()
        )

        // This CartRepository is cart.CartRepository, a different class from the ChapterRepository
        // alias used in other branches.
        2 -> SampleViewModel(
            scope.get<GalleryViewModel>(),
            scope.get<ReportRepository>(),
            scope.get<CartRepository>(),
            scope.get<MultiStateHolder>(),
            scope.get(),
            scope.get<AuthProvider>(),
            scope.get<ListenerWrapper>()
        )

        // ChapterRepository is the import alias for app.repository.CartRepository, and the lookup
        // is keyed by that real class. The second argument is untyped, so its type comes from the
        // constructor.
        3 -> SaveColorViewModel(
            scope.get<ChapterViewModel>(),
            scope.get(),
            scope.get<ListenerWrapper>(),
            scope.get<AppStateStore>(),
            scope.get<ChapterRepository>(),
            scope.get<AccountService>(),
            scope.get<DeepLinkNavigator>(),
            scope.get<StateHolder>(),
            scope.get<MultiStateHolder>()
        )

        // The last argument is a ValueHolder. Resolving it may run this factory again with index
        // 1.
        4 -> SavedColorsViewModel(
            scope.get<ChapterViewModel>(),
            scope.get<BookmarkStore>(),
            scope.get<MultiStateHolder>(),
            scope.get<ChapterRepository>(),
            scope.get<AccountService>(),
            scope.get<AppStateStore>(),
            scope.get<ValueHolder>()
        )

        // The single argument's type is inferred from the PagerAdapterSource constructor.
        5 -> PagerAdapterSource(scope.get())

        6 -> FavoritesStore(
            scope.get()
        )

        // The first argument has the same type that index 8 constructs.
        7 -> ColorDetailBatchLoader(
            scope.get<ColorDetailRepository>(),
            scope.get()
        )

        8 -> ColorDetailRepository(
            scope.get()
        )

        // CatalogSettings comes from the app.color.data2 package, the same package as the catalog
        // types used by index 24.
        9 -> ColorDataUploader(
            scope.get<CatalogSettings>()
        )

        10 -> ConsultViewModel(
            scope.get<NetworkAvailability>(),
            scope.get<ThemeStore>(),
            scope.get()
        )

        // The lookup still runs, so a scope without a CartRepository definition throws here before
        // the adapter is created.
        11 -> {
            // Resolved but not passed to the constructor
            scope.get<CartRepository>()
            MultiPurposeAdapter(0)
        }

        // As with index 11, the CartRepository lookup can throw even though GalleryPrefetcher
        // receives only the literal argument.
        12 -> {
            // Resolved but not passed to the constructor
            scope.get<CartRepository>()
            GalleryPrefetcher(0)
        }

        // Here CartRepository means cart.CartRepository, not the ChapterRepository alias.
        13 -> ResultFetcherWrapper(
            scope.get<CartRepository>()
        )

        14 -> AccountStateViewModel(
            scope.get<FeatureFlags>(),
            scope.get()
        )

        // The FavoritesStore argument is the type that index 6 constructs.
        15 -> ColorSampleLoader(
            scope.get<CartDao>(),
            scope.get<FavoritesStore>(),
            scope.get<Crypto>()
        )

        16 -> NetworkMonitor(
            scope.get()
        )

        17 -> ShareHandler(
            scope.get()
        )

        // All four arguments are typed explicitly, so changing constructor parameter types here
        // does not change which definitions are looked up.
        18 -> CheckoutErrorMapper(
            scope.get<NetworkAvailability>(),
            scope.get<BuildTypeChecker>(),
            scope.get<CheckoutPair>(),
            scope.get<AppCheckStore>()
        )

        // AuthTokenProvider is the import alias for timing.StageTimer, so the scope is queried for
        // StageTimer.
        19 -> ColorLocaleViewModel(
            scope.get<AuthProvider>(),
            scope.get<ColorCache>(),
            scope.get<AuthTokenProvider>()
        )

        // The argument resolves app.repository.CartRepository through the ChapterRepository alias.
        20 -> ColorUpdateViewModel2(
            scope.get<ChapterRepository>()
        )

        21 -> InitialStateViewModel(
            scope.get<StateStore>()
        )

        // All fifteen arguments are typed, and ContactViewModel is the import alias for
        // UserSessionUpdater. SharedPreferences is looked up the same way in index 26.
        22 -> ColorDataViewModel(
            scope.get<NavControllerHolder>(),
            scope.get<FeatureFlags>(),
            scope.get<AppCheckTokenProvider>(),
            scope.get<EditorSource>(),
            scope.get<ThemeStore>(),
            scope.get<NetworkAvailability>(),
            scope.get<AppStateStore>(),
            scope.get<AccountService>(),
            scope.get<AuthProvider>(),
            scope.get<ContactViewModel>(),
            scope.get<ReturningUsersFetcher>(),
            scope.get<DraftStore>(),
            scope.get<SharedPreferences>(),
            scope.get<ColorStateHolder>(),
            scope.get<ColorQuery>()
        )

        // The second argument is again timing.StageTimer, reached through the AuthTokenProvider
        // alias.
        23 -> ColorUpdateViewModel(
            scope.get<DocumentViewModelDeps>(),
            scope.get<AuthTokenProvider>()
        )

        // All three arguments are typed explicitly, and CatalogCache and CatalogApi come from
        // app.color.data2.
        24 -> LocalizationViewModel(
            scope.get<ColorService>(),
            scope.get<CatalogCache>(),
            scope.get<CatalogApi>()
        )

        25 -> SnackBarViewModel(
            scope.get<CardRepository>()
        )

        // SharedPreferences and SharedPreferences.Editor are resolved as two separate definitions,
        // and nothing here links the editor to this preferences object.
        26 -> FeatureFlagViewModel(
            scope.get<SharedPreferences>(),
            scope.get<SharedPreferences.Editor>(),
            scope.get<FeatureFlags>(),
            scope.get<AppStateStore>(),
            scope.get<DeviceSettings>()
        )

        // AuthStatusMarker and AuthEvent come from the authentication domain package.
        27 -> AuthViewModel(
            scope.get<AuthStatusMarker>(),
            scope.get<AuthEvent>(),
            scope.get<ApiEnvironment>(),
            scope.get<MultiStateHolder>()
        )

        // This branch and the fallback branch both take only an ErrorCatalog.
        28 -> MaxOrdersViewModel(
            scope.get<ErrorCatalog>()
        )

        else -> ServiceErrorViewModel(
            scope.get<ErrorCatalog>()
        )
    }
}
