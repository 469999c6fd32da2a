/*
 * Declares a Koin module exposing three interfaces, each backed by a class wrapping the
 * UserImageSource that the data module binds as a single; SourceFetcher also takes the
 * ExperienceStore. Because these are factories, each lookup builds a fresh wrapper around that one
 * shared source.
 */
package com.evdarex.diy.service.image.domain

import app.experience.ExperienceStore
import app.imageloading.BitmapLoader
import app.imageloading.BitmapLoader2
import app.imageloading.DeviceInfo
import app.imageloading.RemoteDataSource
import app.imageloading.SourceFetcher
import app.imageloading.StateProvider
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.userimage.UserImageSource

val domainModule: Module = module {
    // Callers ask by the declared type, not the class, so a request for BitmapLoader2 receives a
    // new BitmapLoader, and the same holds for the next two bindings.
    factory<BitmapLoader2> { createImageReader(this, it) }
    factory<RemoteDataSource> { createImageWriter(this, it) }
    factory<DeviceInfo> { createImageProcessor(this, it) }
}

private fun createImageReader(
    scope: Scope,
    parameters: ParametersHolder,
): BitmapLoader2 = BitmapLoader(
    scope.get<UserImageSource>()
)

private fun createImageWriter(
    scope: Scope,
    parameters: ParametersHolder,
): RemoteDataSource = StateProvider(
    scope.get<UserImageSource>()
)

private fun createImageProcessor(
    scope: Scope,
    parameters: ParametersHolder,
): DeviceInfo = SourceFetcher(
    scope.get<UserImageSource>(),
    scope.get<ExperienceStore>()
)
