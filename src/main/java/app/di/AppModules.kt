package app.di

import app.build.ColorConfigHolder
import com.evdarex.diy.feature.cart.KoinModuleKt.getFeatureCartModules
import com.evdarex.diy.feature.collections.KoinModuleKt.getFeatureCollectionsModules
import com.evdarex.diy.feature.colorDetail.KoinModuleKt.getFeatureColorDetailModules
import com.evdarex.diy.feature.consult.KoinModuleKt.getFeatureConsultModules
import com.evdarex.diy.feature.home.KoinModuleKt.getFeatureHomeModules
import com.evdarex.diy.service.order.KoinModuleKt.getServiceOrderModules
import com.evdarex.diy.service.payment.KoinModuleKt.getServicePaymentModules
import com.evdarex.diy.service.colors.KoinModuleKt.getServiceColorsModules
import com.evdarex.diy.service.palette.KoinModuleKt.getServicePaletteModules
import com.evdarex.diy.service.samples.KoinModuleKt.getServiceSamplesModules
import org.koin.core.module.Module

/**
 * Every Koin module the application loads at start (EvdarexApplication.onCreate).
 *
 * The app-level module (app.build.ColorConfigHolder.config), then the feature and service lists
 * (the KoinModuleKt getters) whose files are in the build. The saved colours' list
 * (service.favorites) compiles but waits for the sign-in service's list, whose AccountService and
 * SessionDelayable its repository needs.
 */
val appModules: List<Module> = listOf(
    startModule,
    ColorConfigHolder.config,
) + getServiceColorsModules() + getServicePaletteModules() + getServiceSamplesModules() + getServiceOrderModules() +
    getServicePaymentModules() + getFeatureHomeModules() + getFeatureCollectionsModules() + getFeatureColorDetailModules() +
    getFeatureConsultModules() + getFeatureCartModules()
