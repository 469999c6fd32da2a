package app.di

import org.koin.core.module.Module

/**
 * Every Koin module the application loads at start (EvdarexApplication.onCreate).
 *
 * Still out, because their files are not in the build yet: the app-level module
 * (app.build.ColorConfigHolder.config; bootstrapModule stands for the part the start needs) and
 * the 24 feature and service lists (the KoinModuleKt getters).
 */
val appModules: List<Module> = listOf(
    startModule,
    bootstrapModule,
)
