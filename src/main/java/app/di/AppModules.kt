package app.di

import com.evdarex.diy.service.colors.KoinModuleKt.getServiceColorsModules
import com.evdarex.diy.app.mainModule
import com.evdarex.diy.feature.home.KoinModuleKt.getFeatureHomeModules
import org.koin.core.module.Module

/**
 * Every Koin module the application loads at start (EvdarexApplication.onCreate).
 *
 * Still out, because their files are not in the build yet: the app-level module
 * (app.build.ColorConfigHolder.config; bootstrapModule stands for the part the start needs) and
 * the feature and service lists other than those below (the KoinModuleKt getters).
 */
val appModules: List<Module> = listOf(
    startModule,
    bootstrapModule,
) + getServiceColorsModules() + getFeatureHomeModules() + mainModule
