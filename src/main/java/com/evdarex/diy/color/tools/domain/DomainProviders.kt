/*
 * Each function builds one object from a Koin scope, asking it for every dependency by type, or by
 * the Background name. Each one ignores its ParametersHolder, so values passed when resolving make
 * no difference. Several chain through the graph: a PermissionChecker comes from the application
 * object itself, and the settings types are built on top of one.
 */
package com.evdarex.diy.color.tools.domain

import app.color.data2.CatalogSource
import app.dalroren.AnalyticsModule
import app.experience.ExperienceStore
import app.featureflags.ExteriorVisualizerFlag
import app.imageloading.BitmapLoader2
import app.imageloading.RemoteDataSource
import app.invalidation.ColorRepository
import calculation.ColorCalculatorImpl
import com.evdarex.diy.app.EvdarexApplication
import k50.y_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import permissions.PermissionChecker
import permissions.PermissionCheckerOwner
import stores.CacheStore
import stores.OfflineQueue
import stores.SettingsStore
import usecases.AnalyticsTrackerImpl
import usecases.ColorRepositoryImpl
import usecases.DeviceSettingsImpl
import usecases.ScopedWorkerImpl
import usecases.SettingsSource
import usecases.SettingsSourceImpl
import app.dalroren.UserImageUploader

/*
 * The bodies of this package's domain module definitions (DomainModule.kt), in its order, under the
 * names app.favorites.ui.DomainModuleLambda's cases 11 to 18 call them by.
 */

fun provideColorCalculator(scope: Scope, params: ParametersHolder) = ColorCalculatorImpl(
    scope.get<AnalyticsModule>(), scope.get<SettingsStore>(), scope.get<ColorRepository>(), scope.get<CacheStore>(),
    scope.get<OfflineQueue>(), scope.get<ExteriorVisualizerFlag>(), scope.get(), scope.get<y_2>(named("Background"))
)

/**
 * The untyped get() resolves whatever type AnalyticsTrackerImpl's constructor parameter declares.
 */
fun provideRecommendationsSearch(scope: Scope, params: ParametersHolder) = AnalyticsTrackerImpl(scope.get())

fun provideColorRepository(scope: Scope, params: ParametersHolder) = ColorRepositoryImpl(scope.get(), scope.get<CatalogSource>())

fun provideSessionManager(scope: Scope, params: ParametersHolder) = ScopedWorkerImpl(scope.get(), scope.get<CacheStore>())

/**
 * Returns the checker the application object already holds rather than a new one; the casts throw
 * if the application is not an EvdarexApplication that is also a PermissionCheckerOwner.
 */
fun provideAppState(scope: Scope, params: ParametersHolder): PermissionChecker =
    (scope.androidApplication() as PermissionCheckerOwner as EvdarexApplication).permissionChecker

fun provideSettingsSource(scope: Scope, params: ParametersHolder) = SettingsSourceImpl(scope.get<PermissionChecker>())

/**
 * Asks the scope for a SettingsSource, so one must be registered before this definition can be
 * resolved.
 */
fun provideViewStateFactory(scope: Scope, params: ParametersHolder) = DeviceSettingsImpl(scope.get<SettingsSource>())

/**
 * The scope must hold a BitmapLoader2, a RemoteDataSource and an ExperienceStore, or resolving
 * this fails.
 */
fun provideRecommendationsUseCase(scope: Scope, params: ParametersHolder) =
    UserImageUploader(scope.get<BitmapLoader2>(), scope.get<RemoteDataSource>(), scope.get<ExperienceStore>())
