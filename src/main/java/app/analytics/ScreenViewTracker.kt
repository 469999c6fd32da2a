/*
 * Adds the device's market and locale to the screen-view parameters. It then forwards them to the
 * logger under Firebase's standard screen_view event name.
 */
package app.analytics

import android.os.LocaleList
import app.utils.languageAndRegionOnly
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.ApiResultHandler
import tracking.ResourceProvider
import tracking.ScreenParamKey

internal class ScreenViewTracker(private val analyticsLogger: AnalyticsLogger, apiResultHandler: ApiResultHandler) : ResourceProvider {
    override fun trackScreenView(params: FirebaseScreenViewParams) {
        val paramsMap = params.getParams().toMutableMap()
        // Only the first entry of the default locale list, reduced by languageAndRegionOnly,
        // supplies both the market (its country) and the locale string.
        val deviceLocale = LocaleList.getDefault()[0].languageAndRegionOnly()
        val market = deviceLocale.country
        val locale = deviceLocale.toString()
        paramsMap[ScreenParamKey.APP_MARKET.value()] = market
        paramsMap[ScreenParamKey.APP_LOCALE.value()] = locale

        analyticsLogger.logEvent(
            name = FirebaseAnalytics.Event.SCREEN_VIEW,
            params = paramsMap
        )
    }
}
