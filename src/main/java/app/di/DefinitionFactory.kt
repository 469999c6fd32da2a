/*
 * Builds the objects behind a set of Koin definitions from one class: each DefinitionFactory holds
 * a fixed index, and invoking it with a Scope picks one constructor and fills every parameter by
 * resolving it from that scope. Because the class implements Function2<Scope, ParametersHolder,
 * Any>, an instance fits where Koin expects a definition of the form Scope.(ParametersHolder) ->
 * T. The index is the only state, so every invocation calls a constructor afresh with whatever the
 * scope returns at that moment. Several entries resolve types that other indices here construct,
 * so those types must also be resolvable from the same scope.
 */
package app.di

import account.AccountManager
import app.credentials.AccountService
import app.dalroren.AnalyticsTracker
import android.app.Application
import android.content.ContentResolver
import billing.BillingRepository
import boards.BoardRepository
import camera.CameraSettingsViewModel
import camera.CameraViewModel
import capture.CaptureViewModel
import cart.CartMapper
import cart.CartRepository
import cart.CartStore
import checkout.CheckoutRepository
import color.ColorService
import colordata.ColorCatalog
import colordata.ColorFamilySource
import app.colordetail5.ColorDetailListSource
import colorlist.ColorListViewModel
import app.palette.ColorRepository
import downloads.DownloadApi
import downloads.DownloadCache
import downloads.DownloadRepository
import downloadsui.DownloadViewModel
import favorites.FavoritesRepository
import favorites.FavoritesStore
import features.FeatureConfig
import features.FeatureFlags
import colors.carousel.HomeViewModel
import imageedit.ImageEditViewModel
import imagepreview.ImagePreviewViewModel
import inspiration.InspirationRepository
import inspiration.InspirationStore
import intro.IntroRepository
import introui.IntroViewModel
import logging.EventLogger
import media.ImageProcessor
import media.ImageRepository
import media.ImageStore
import navigation.Navigator
import orders.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paint.PaintCatalog
import paint.PaintRepository
import paintdetail.PaintDetailViewModel
import palette.PaletteDetailViewModel
import palette.PaletteViewModel
import permissions.PermissionRepository
import platform.AppInfo
import platform.ClockSource
import platform.ConnectivityMonitor
import platform.DeviceInfo
import platform.InteractionTracker
import platform.PermissionChecker
import platform.ResourceProvider
import platform.SystemInfo
import prefs.Preferences
import profile.ProfileHistory
import profile.ProfileRepository
import profile.ProfileSession
import profile.ProfileSettings
import profile.ProfileStore
import projects.ProjectLoader
import projects.ProjectMapper
import projects.ProjectRepository
import projects.ProjectSaver
import projects.ProjectStore
import projects.ProjectSync
import projectsui.CartSummaryViewModel
import projectsui.ProjectSetupViewModel
import projectsui.ProjectViewModel
import promotions.PromotionRepository
import reviews.ReviewFlow
import roomdetail.RoomDetailViewModel
import roomedit.ProfileColorsViewModel
import roomedit.RoomEditViewModel
import roomedit.RoomEditor
import roomlist.RoomListViewModel
import rooms.RoomRepository
import rooms.RoomSettings
import rooms.RoomStore
import roomshare.RoomShareViewModel
import samples.SampleOrderStore
import samples.SampleRepository
import savedapi.SavedColorsApi
import app.favorites.SavedColorsFetcher
import saved.SavedColorsRepository
import saved.SavedColorsStore
import app.favorites.SavedColorsUploader
import scan.ScanProcessor
import scan.ScanRepository
import scan.ScanStore
import scenedata.SceneLoader
import scenes.SceneRepository
import scenesui.SceneMapper
import scenesui.SceneViewModel
import session.SessionRepository
import sharing.ShareManager
import shipping.ShippingRepository
import storage.CacheStore
import storage.OfflineQueue
import storage.SettingsStore
import user.UserRepository
import user.UserSettings
import user.UserStore
import visualizer.VisualizerViewModel

/** Koin definition bodies; [index] selects which instance is built. */
class DefinitionFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Arguments are resolved left to right before the constructor runs; if any scope.get lookup
     * fails, its exception propagates and nothing is built. The result is typed Any, so a caller
     * must already know which class its index yields.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Indices 0 to 28 each map to one class; any other value, such as 29 or -1, falls through
        // to else and yields a CameraViewModel.
        return when (index) {
            // Index 0 needs only an IntroRepository from the scope.
            0 -> IntroViewModel(scope.get<IntroRepository>())
            // Index 1 builds the ColorRepository type that index 3 resolves.
            1 -> ColorRepository(scope.get<ColorService>(), scope.get<ColorCatalog>())
            // Index 2 takes fourteen positional lookups, so a change to HomeViewModel's parameter
            // order needs the same change here.
            2 -> HomeViewModel(
                scope.get<SessionRepository>(),
                scope.get<ProjectStore>(),
                scope.get<ProjectMapper>(),
                scope.get<ProjectSync>(),
                scope.get<ProjectLoader>(),
                scope.get<FeatureFlags>(),
                scope.get<AnalyticsTracker>(),
                scope.get<EventLogger>(),
                scope.get<AccountManager>(),
                scope.get<ResourceProvider>(),
                scope.get<InteractionTracker>(),
                scope.get<UserRepository>(),
                scope.get<UserStore>(),
                scope.get<UserSettings>()
            )
            // Index 3 can succeed only if the scope can supply ColorRepository, the type index 1
            // constructs.
            3 -> ColorListViewModel(
                scope.get<ColorRepository>(),
                scope.get<SavedColorsStore>(),
                scope.get<ResourceProvider>(),
                scope.get<Navigator>()
            )
            // Index 4 has the longest list here, eighteen lookups, and needs an Android
            // ContentResolver registered in the scope.
            4 -> CaptureViewModel(
                scope.get<SavedColorsRepository>(),
                scope.get<ColorCatalog>(),
                scope.get<ColorDetailListSource>(),
                scope.get<SavedColorsStore>(),
                scope.get<AccountManager>(),
                scope.get<ContentResolver>(),
                scope.get<AnalyticsTracker>(),
                scope.get<ImageStore>(),
                scope.get<ImageRepository>(),
                scope.get<ImageProcessor>(),
                scope.get<OfflineQueue>(),
                scope.get<CacheStore>(),
                scope.get<SettingsStore>(),
                scope.get<ResourceProvider>(),
                scope.get<CartRepository>(),
                scope.get<AppInfo>(),
                scope.get<OrderRepository>(),
                scope.get<UserSettings>()
            )
            // Index 5 shares ImageRepository, CacheStore and SettingsStore with index 4; whether
            // both receive the same instances depends on how those types are defined in the scope.
            5 -> VisualizerViewModel(
                scope.get<ImageRepository>(),
                scope.get<AccountManager>(),
                scope.get<SessionRepository>(),
                scope.get<Navigator>(),
                scope.get<ConnectivityMonitor>(),
                scope.get<CacheStore>(),
                scope.get<ScanRepository>(),
                scope.get<SettingsStore>()
            )
            // Index 6 resolves seventeen types, among them ReviewFlow and PromotionRepository,
            // which index 23 also takes.
            6 -> PaletteViewModel(
                scope.get<SessionRepository>(),
                scope.get<ProfileRepository>(),
                scope.get<ShareManager>(),
                scope.get<AnalyticsTracker>(),
                scope.get<SavedColorsRepository>(),
                scope.get<ProfileStore>(),
                scope.get<FavoritesStore>(),
                scope.get<AccountManager>(),
                scope.get<ResourceProvider>(),
                scope.get<UserStore>(),
                scope.get<OrderRepository>(),
                scope.get<CartStore>(),
                scope.get<FeatureFlags>(),
                scope.get<ReviewFlow>(),
                scope.get<PromotionRepository>(),
                scope.get<Navigator>(),
                scope.get<RoomStore>()
            )
            // Indices 7 and 11 both resolve SessionRepository, PaintRepository, AnalyticsTracker,
            // FeatureFlags, ResourceProvider, ProfileSession and RoomRepository, each in the order
            // its own constructor declares.
            7 -> RoomListViewModel(
                scope.get<SessionRepository>(),
                scope.get<PaintRepository>(),
                scope.get<AnalyticsTracker>(),
                scope.get<FeatureFlags>(),
                scope.get<SampleRepository>(),
                scope.get<ResourceProvider>(),
                scope.get<ProfileSession>(),
                scope.get<RoomRepository>()
            )
            // Index 8 is the only entry that resolves InspirationRepository and InspirationStore.
            8 -> PaintDetailViewModel(
                scope.get<FeatureFlags>(),
                scope.get<InspirationRepository>(),
                scope.get<InspirationStore>(),
                scope.get<RoomRepository>(),
                scope.get<PaintCatalog>(),
                scope.get<SceneRepository>(),
                scope.get<ProfileSettings>(),
                scope.get<ResourceProvider>(),
                scope.get<OrderRepository>(),
                scope.get<CartStore>(),
                scope.get<AnalyticsTracker>()
            )
            // Index 9 needs just two lookups, a ProfileRepository and a PaintCatalog.
            9 -> ProfileColorsViewModel(scope.get<ProfileRepository>(), scope.get<PaintCatalog>())
            // Index 10 resolves AccountService, whereas indices 2, 4, 5, 6 and 23 take
            // AccountManager.
            10 -> PaletteDetailViewModel(
                scope.get<FavoritesRepository>(),
                scope.get<BoardRepository>(),
                scope.get<AccountService>(),
                scope.get<CartMapper>()
            )
            // Index 11 adds PaintCatalog to the seven types it shares with index 7.
            11 -> RoomEditViewModel(
                scope.get<RoomRepository>(),
                scope.get<PaintCatalog>(),
                scope.get<PaintRepository>(),
                scope.get<SessionRepository>(),
                scope.get<FeatureFlags>(),
                scope.get<AnalyticsTracker>(),
                scope.get<ProfileSession>(),
                scope.get<ResourceProvider>()
            )
            // Indices 12 and 13 share their first seven lookups in the same order; 12 ends with
            // SceneRepository.
            12 -> RoomDetailViewModel(
                scope.get<RoomRepository>(),
                scope.get<RoomEditor>(),
                scope.get<UserStore>(),
                scope.get<RoomSettings>(),
                scope.get<FeatureFlags>(),
                scope.get<AnalyticsTracker>(),
                scope.get<ProfileSession>(),
                scope.get<SceneRepository>()
            )
            // Index 13 is the only entry resolving SampleOrderStore and ProfileHistory.
            13 -> RoomShareViewModel(
                scope.get<RoomRepository>(),
                scope.get<RoomEditor>(),
                scope.get<UserStore>(),
                scope.get<RoomSettings>(),
                scope.get<FeatureFlags>(),
                scope.get<AnalyticsTracker>(),
                scope.get<ProfileSession>(),
                scope.get<SampleOrderStore>(),
                scope.get<ProfileHistory>()
            )
            // Index 14 builds the DownloadRepository type that index 21 resolves, and needs the
            // Android Application from the scope.
            14 -> DownloadRepository(
                scope.get<DownloadApi>(),
                scope.get<DownloadCache>(),
                scope.get<Application>()
            )
            // Index 15 uses a no-argument constructor; index 16 resolves the DeviceInfo type it
            // produces.
            15 -> DeviceInfo()
            // Indices 16 and 17 both take Preferences; 16 also needs the DeviceInfo that index 15
            // constructs.
            16 -> SystemInfo(scope.get<Preferences>(), scope.get<DeviceInfo>())
            17 -> ClockSource(scope.get<Preferences>())
            // Indices 18 and 19 both depend on whatever definition the scope holds for
            // SavedColorsApi.
            18 -> SavedColorsFetcher(scope.get<SavedColorsApi>())
            19 -> SavedColorsUploader(scope.get<SavedColorsApi>())
            // Index 20 has no dependencies; index 22 resolves the SceneMapper type it produces.
            20 -> SceneMapper()
            // Index 21 resolves DownloadRepository, the type built at index 14, together with
            // FeatureFlags.
            21 -> DownloadViewModel(scope.get<DownloadRepository>(), scope.get<FeatureFlags>())
            // Index 22 combines SceneRepository, the SceneMapper type from index 20 and a
            // SceneLoader.
            22 -> SceneViewModel(
                scope.get<SceneRepository>(),
                scope.get<SceneMapper>(),
                scope.get<SceneLoader>()
            )
            // Index 23 is the only entry resolving FeatureConfig, while indices 2, 6, 7, 8, 11,
            // 12, 13 and 21 resolve FeatureFlags.
            23 -> ProjectViewModel(
                scope.get<ProjectRepository>(),
                scope.get<ResourceProvider>(),
                scope.get<SessionRepository>(),
                scope.get<AccountManager>(),
                scope.get<AnalyticsTracker>(),
                scope.get<UserStore>(),
                scope.get<OrderRepository>(),
                scope.get<CartStore>(),
                scope.get<FeatureConfig>(),
                scope.get<PromotionRepository>(),
                scope.get<ReviewFlow>(),
                scope.get<UserRepository>()
            )
            // Index 24 takes CartRepository and UserSettings, two types index 4 also receives.
            24 -> CartSummaryViewModel(scope.get<CartRepository>(), scope.get<UserSettings>())
            // Index 25 is the only entry resolving ProjectSaver, ColorFamilySource,
            // BillingRepository, CheckoutRepository and ShippingRepository.
            25 -> ProjectSetupViewModel(
                scope.get<SessionRepository>(),
                scope.get<ProjectSaver>(),
                scope.get<ColorFamilySource>(),
                scope.get<UserRepository>(),
                scope.get<BillingRepository>(),
                scope.get<CheckoutRepository>(),
                scope.get<ShippingRepository>(),
                scope.get<UserStore>()
            )
            // Index 26 resolves ContentResolver, ImageRepository, ImageStore and ImageProcessor,
            // the same four types taken by index 4 and by the else branch.
            26 -> ImageEditViewModel(
                scope.get<SessionRepository>(),
                scope.get<ContentResolver>(),
                scope.get<ImageRepository>(),
                scope.get<ImageStore>(),
                scope.get<ImageProcessor>(),
                scope.get<ConnectivityMonitor>()
            )
            // Index 27 needs only SessionRepository and ImageStore.
            27 -> ImagePreviewViewModel(scope.get<SessionRepository>(), scope.get<ImageStore>())
            // Index 28 is the last explicit case; every other index reaches the else branch, which
            // builds CameraViewModel from seventeen lookups, including PermissionChecker and
            // PermissionRepository.
            28 -> CameraSettingsViewModel(scope.get<SettingsStore>())
            else -> CameraViewModel(
                scope.get<SessionRepository>(),
                scope.get<ContentResolver>(),
                scope.get<ColorCatalog>(),
                scope.get<ImageRepository>(),
                scope.get<ImageStore>(),
                scope.get<ScanProcessor>(),
                scope.get<ScanStore>(),
                scope.get<ImageProcessor>(),
                scope.get<CacheStore>(),
                scope.get<Navigator>(),
                scope.get<ResourceProvider>(),
                scope.get<AppInfo>(),
                scope.get<PermissionChecker>(),
                scope.get<PermissionRepository>(),
                scope.get<UserRepository>(),
                scope.get<SavedColorsStore>(),
                scope.get<CartRepository>()
            )
        }
    }
}
