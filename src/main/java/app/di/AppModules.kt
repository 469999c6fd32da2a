package app.di

import app.build.ColorConfigHolder
import com.evdarex.diy.color.tools.KoinModuleKt.getColorToolsModules
import com.evdarex.diy.feature.recommendations.KoinModuleKt.getFeatureRecommendationsModules
import com.evdarex.diy.service.image.KoinModuleKt.getServiceImageModules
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
import com.evdarex.diy.app.mainModule
import com.evdarex.diy.service.authentication.KoinModuleKt.getServiceAuthenticationModules
import com.evdarex.diy.service.favorites.KoinModuleKt.getServiceFavoritesModules
import org.koin.core.module.Module
import com.evdarex.diy.service.user.data.dataModule as userDataModule
import com.evdarex.diy.service.user.domain.domainModule as userDomainModule

/**
 * Every Koin module the application loads at start (EvdarexApplication.onCreate).
 *
 * The app-level module (app.build.ColorConfigHolder.config), then the feature and service lists
 * (the KoinModuleKt getters) whose files are in the build. Two lists in the build wait for
 * definitions of lists not in it yet: the sign-in service's (service.authentication: the concrete
 * FeatureFlags, signin.CookieStore) and the saved colours' (service.favorites: AccountService, from
 * account/manager/domain).
 */
val appModules: List<Module> = listOf(
    startModule,
    ColorConfigHolder.config,
) + getServiceColorsModules() + getServicePaletteModules() + getServiceSamplesModules() + getServiceOrderModules() +
    getServicePaymentModules() + getFeatureHomeModules() + getFeatureCollectionsModules() + getFeatureColorDetailModules() +
    getFeatureConsultModules() + getFeatureCartModules() +
    getServiceImageModules() + getColorToolsModules() + getFeatureRecommendationsModules() +
    // The user service's modules, which no list holds.
    listOf(userDataModule, userDomainModule) +
    getServiceAuthenticationModules() + getServiceFavoritesModules() +
    mainModule
