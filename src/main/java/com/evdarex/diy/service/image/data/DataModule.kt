/*
 * Registers a Koin module that binds UserImageSource to a UserImageRepository built from Android
 * context, shared preferences and their editor, the ExperienceStore, and a k50.y_2 qualified as
 * "Main".
 */
package com.evdarex.diy.service.image.data

import android.content.Context
import android.content.SharedPreferences
import app.experience.ExperienceStore
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.userimage.UserImageRepository
import app.userimage.UserImageSource

val dataModule: Module = module {
    // As a single, Koin builds this repository once on first request and hands the same instance
    // to every later get.
    single<UserImageSource> { createDataStore(this, it) }
}

/**
 * Every dependency must already be registered in Koin, the k50.y_2 under the "Main" qualifier, or
 * resolution throws.
 */
private fun createDataStore(
    scope: Scope,
    parameters: ParametersHolder,
): UserImageSource = UserImageRepository(
    context = scope.get<Context>(),
    preferences = scope.get<SharedPreferences>(),
    prefsEditor = scope.get<SharedPreferences.Editor>(),
    scope = scope.get<k50.y_2>(named("Main")),
    experienceStore = scope.get<ExperienceStore>(),
)
