package app.di

import com.evdarex.diy.service.colors.KoinModuleKt.getServiceColorsModules
import com.evdarex.diy.service.palette.KoinModuleKt.getServicePaletteModules
import com.evdarex.diy.service.samples.KoinModuleKt.getServiceSamplesModules
import org.koin.core.module.Module

/**
 * Every Koin module the application loads at start (EvdarexApplication.onCreate).
 *
 * Still out, because their files are not in the build yet: the app-level module
 * (app.build.ColorConfigHolder.config; bootstrapModule stands for the part the start needs) and
 * the feature and service lists other than those below (the KoinModuleKt getters). The saved
 * colours' list (service.favorites) compiles but waits for the sign-in service's list, whose
 * AccountService and SessionDelayable its repository needs.
 */
val appModules: List<Module> = listOf(
    startModule,
    bootstrapModule,
) + getServiceColorsModules() + getServicePaletteModules() + getServiceSamplesModules()
