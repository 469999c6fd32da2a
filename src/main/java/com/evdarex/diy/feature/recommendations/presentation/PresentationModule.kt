/*
 * Registers with Koin the view models and helpers that the recommendation screens resolve, each
 * constructor argument found by type through get(), with a type parameter where one binding must
 * be named. viewModel entries are built for a view model owner, factory entries build a new object
 * on every lookup, and the single CommerceSettings is built once and shared by every screen that
 * asks for it.
 */
package com.evdarex.diy.feature.recommendations.presentation

import camera.CarouselViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.build.NetworkAvailability
import app.commerce.CommerceSettings
import app.image.SelectedImageRepository
import app.dalroren.AnalyticsModule
import app.imageloading.BitmapLoader2
import app.userimage.UserImageSource
import bridge.AnalyticsBridge
import org.koin.android.ext.koin.androidContext
import recommendations.DeviceInfo
import resources.ResourceProvider
import stores.OfflineQueue
import tracking.ScreenTracker
import photo.navigation.CameraScreenViewModel
import app.norvatra.ColorToolsViewModel
import app.norvatra.SyncViewModel
import app.norvatra.VisualizerViewModel

val presentationModule = module {

    viewModel { CameraScreenViewModel(get(), get(), get(), get(), get(), get<NetworkAvailability>()) }

    viewModel { CarouselViewModel(get(), get<BitmapLoader2>()) }

    viewModel { VisualizerViewModel(get<OfflineQueue>()) }

    // All seventeen arguments are matched by the constructor's parameter types, so each of those
    // types needs exactly one binding that Koin can resolve.
    viewModel {
        SyncViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    factory { ColorToolsViewModel(get(), get(), get(), get(), get<UserImageSource>(), get<BitmapLoader2>(), get()) }

    // What the screens' view models report to and read from.
    factory { ScreenTracker(get<ResourceProvider>()::track) }
    factory<AnalyticsBridge> { AnalyticsModule() }
    factory { DeviceInfo(androidContext()) }
    // What the recommendations' screens read: whether the app sells here, and the user's photo.
    single { CommerceSettings(get()) }
    factory<SelectedImageRepository> { get<UserImageSource>() }
}
