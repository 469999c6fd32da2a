/*
 * Gathers the services that save-color actions use and exposes two operations on them. saveColor
 * stores a color as a favorite and reports it to two trackers. shouldPrompt combines a feature
 * flag, login state and first-save status into one decision. savingFlow is shared state that
 * SaveColorContinuation writes with compare-and-set loops.
 */
package app.colors

import androidx.lifecycle.ViewModel
import app.credentials.AccountService
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsLogger as AppConfig
import app.result.ResultData as TrackingEvent
import app.favorites.ChapterViewModel
import app.ui.selection.MultiStateHolder
import app.nav.deeplink.DeepLinkNavigator
import app.repository.CartRepository as ChapterRepository
import app.featureflags.AppStateStore
import app.airship.ListenerWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class SaveColorViewModel(
    val apiClient: ChapterViewModel,
    val analytics: AppConfig,
    val eventLogger: ListenerWrapper,
    val colorSettings: AppStateStore,
    val sessionStore: ChapterRepository,
    val premiumCheck: AccountService,
    val reviewPrompt: DeepLinkNavigator,
    val colorStateHolder: StateHolder,
    val colorFlow: MultiStateHolder
): ViewModel() {
    /**
     * Starts false; a continuation sets it true when a prompt is due and back to false after
     * confirming a save or opening the prompt.
     */
    val savingFlow = MutableStateFlow(false)
    val scope = apiClient.flow
     suspend fun saveColor(color: NamedItem) {
        apiClient.database.insertFavorites(listOf(color.identifier))

        // Analytics tracking
        val colorId = color.identifier
        val colorName = color.name
        // Analytics gets the id and name lowercased, while the tracking event below keeps their
        // original case.
        analytics
            .logEvent(
                name = "save_color",
                params = mapOf(
                    AnalyticsParam.COLOR_ID.key to colorId.lowercase(),
                    AnalyticsParam.COLOR_NAME.key to colorName.lowercase()
                )
            )
        
        // Event tracking
        val event = TrackingEvent("save_color")
        event.put("color_name", colorName)
        event.put("color_id", colorId)
        eventLogger.listener.onResult(event)
    }

    suspend fun shouldPrompt(): Boolean {
        val isPremiumEnabled = colorSettings.isFeatureAuthEnabled()
        val isLoggedIn = premiumCheck.isLoggedIn2()
        val isOnboardingCompleted = sessionStore.hasSavedFirstColor()
        
        // True only when all three hold: feature enabled, not logged in, and no first color saved
        // yet; for example, a logged-in user always gets false.
        return isPremiumEnabled && !isLoggedIn && !isOnboardingCompleted
    }
}
