/*
 * Wires the domain layer in Koin. The calculator, analytics tracker, repository and worker are
 * singletons that draw on the DAO and stores from the data module. Permission, settings and upload
 * helpers are factories, rebuilt on each resolve.
 */
package com.evdarex.diy.color.tools.domain

import app.color.data2.CatalogSource
import calculation.ColorCalculatorImpl
import calculator.ColorCalculator
import com.evdarex.diy.app.EvdarexApplication
import dao.RecommendationDao
import app.experience.ExperienceStore
import app.featureflags.ExteriorVisualizerFlag
import app.imageloading.BitmapLoader2
import app.imageloading.RemoteDataSource
import k50.y_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.dsl.module
import permissions.PermissionChecker
import permissions.PermissionCheckerOwner
import stores.CacheStore
import stores.OfflineQueue
import stores.SettingsStore
import app.dalroren.AnalyticsModule
import app.dalroren.AnalyticsTracker
import usecases.AnalyticsTrackerImpl
import app.invalidation.ColorRepository
import usecases.ColorRepositoryImpl
import app.dalroren.DeviceSettings
import usecases.DeviceSettingsImpl
import usecases.ScopedWorker
import usecases.ScopedWorkerImpl
import usecases.SettingsSource
import usecases.SettingsSourceImpl
import app.dalroren.UploadTarget
import app.dalroren.UserImageUploader

val domainModule = module {
  // Because of createdAtStart, all eight dependencies, including the "Background" y_2, are
  // resolved when Koin starts. Any failure among them shows up then, not on first use.
  single<ColorCalculator> {
    // AnalyticsModule and UploadTarget are factories, so this singleton keeps the instances it got
    // at creation.
    ColorCalculatorImpl(
      get<AnalyticsModule>(),
      get<SettingsStore>(),
      get<ColorRepository>(),
      get<CacheStore>(),
      get<OfflineQueue>(),
      get<ExteriorVisualizerFlag>(),
      get<UploadTarget>(),
      get<y_2>(named("Background"))
    )
  } withOptions { createdAtStart() }
  // All three singletons below share the one DAO instance.
  single<AnalyticsTracker> { AnalyticsTrackerImpl(get<RecommendationDao>()) }
  single<ColorRepository> { ColorRepositoryImpl(get<RecommendationDao>(), get<CatalogSource>()) }
  single<ScopedWorker> { ScopedWorkerImpl(get<RecommendationDao>(), get<CacheStore>()) }
  // The cast throws if the application is not a EvdarexApplication. As a factory, the checker is
  // read again on every resolve.
  factory<PermissionChecker> {
    (androidApplication() as PermissionCheckerOwner as EvdarexApplication).permissionChecker
  }
  factory<AnalyticsModule> { AnalyticsModule() }
  // Each resolve builds a new SettingsSourceImpl around the current permission checker.
  factory<SettingsSource> { SettingsSourceImpl(get<PermissionChecker>()) }
  // Each resolve builds the whole chain again: DeviceSettingsImpl, then SettingsSourceImpl, then
  // the application's permissionChecker.
  factory<DeviceSettings> { DeviceSettingsImpl(get<SettingsSource>()) }
  // Each resolve creates a new uploader. Its loader, data source and experience store are resolved
  // at that moment.
  factory<UploadTarget> {
    UserImageUploader(get<BitmapLoader2>(), get<RemoteDataSource>(), get<ExperienceStore>())
  }
}
