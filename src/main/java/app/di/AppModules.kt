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
import com.evdarex.diy.feature.dashboard.KoinModuleKt.getFeatureQADashboardModules
import com.evdarex.diy.service.order.KoinModuleKt.getServiceOrderModules
import com.evdarex.diy.service.payment.KoinModuleKt.getServicePaymentModules
import com.evdarex.diy.service.colors.KoinModuleKt.getServiceColorsModules
import com.evdarex.diy.service.palette.KoinModuleKt.getServicePaletteModules
import com.evdarex.diy.service.samples.KoinModuleKt.getServiceSamplesModules
import com.evdarex.diy.service.authentication.KoinModuleKt.getServiceAuthenticationModules
import com.evdarex.diy.service.favorites.KoinModuleKt.getServiceFavoritesModules
import com.evdarex.diy.service.aem.KoinModuleKt.getServiceAemModules
import com.evdarex.diy.feature.savedColors.KoinModuleKt.getFeatureSavedColorsModules
import com.evdarex.diy.feature.sharedui.KoinModuleKt.getFeatureShareduiModules
import com.evdarex.diy.app.mainModule
import com.evdarex.diy.analytics.KoinModuleKt.getAnalyticsModules
import com.evdarex.diy.feature.settings.KoinModuleKt.getFeatureSettingsModules
import com.evdarex.diy.feature.account.tab.KoinModuleKt.getFeatureAccountTabModules
import org.koin.core.module.Module
import com.evdarex.diy.service.user.data.dataModule as userDataModule
import com.evdarex.diy.service.user.domain.domainModule as userDomainModule
import com.evdarex.diy.feature.findcolor.KoinModuleKt.getFeatureFindColorModules
import com.evdarex.diy.account.manager.KoinModuleKt.getAccountManagerModules

/**
 * Every Koin module the application loads at start (EvdarexApplication.onCreate).
 *
 * The app-level module (app.build.ColorConfigHolder.config), then the feature and service lists
 * (the KoinModuleKt getters) whose files are in the build.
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
    // The QA dashboard's list (its view models, domain and data modules), then the content service's list.
    getFeatureQADashboardModules() + getServiceAemModules() +
    // The find-a-colour list (its view models, domain and data modules).
    getFeatureFindColorModules() +
    // The saved colours' screens, then the shared UI's list (the saved colours' view models, the
    // filter logger and the checkout's input models among them).
    getFeatureSavedColorsModules() + getFeatureShareduiModules() +
    mainModule +
    // The settings and account tabs' lists.
    getFeatureSettingsModules() + getFeatureAccountTabModules() +
    // The account manager's list.
    getAccountManagerModules() +
    // The analytics list (screen views, Firebase's analytics, the session recording's settings and plug-in).
    getAnalyticsModules()
