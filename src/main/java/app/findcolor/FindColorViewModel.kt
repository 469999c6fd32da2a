/*
 * Holds the find-colour screen's lists in one ColorsState flow and fills them from four
 * repositories, each loader replacing only its own field through uiState.update. Construction
 * starts two paths: each emission of apiEnvironment.updates reloads either room colours or browse
 * colours and then collections, while a separate launch loads exterior colours once. reload runs
 * all four loaders one after another in a single coroutine. Navigation goes through the
 * DeepLinkNavigator's host, which may be null, in which case the click does nothing. emitEvent
 * publishes timestamped experience events through the injected ExperienceStore.
 */
package app.findcolor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evdarex.diy.R

import common.suspendSubscribe

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.analytics.AnalyticsLogger
import app.tracking.ResourceProvider

import app.palette.AuthTokenStore
import app.palette.ColorGroupSource
import app.palette.ColorRepository
import app.palette.PaletteSource

import app.build.NetworkAvailability

import app.nav.deeplink.DeepLinkNavigator

import app.experience.AuthProvider
import app.experience.ExperienceResolver
import app.experience.ExperienceStore
import app.experience.TimestampEvent
import app.experience.VisualizationExperience

import app.ui.util3.ApiEnvironment

import app.color.data.FavoritesStore

import state.ThemeStore

import fy.FindColorHost

import analyticsevents.DefaultAnalyticsLogger
import dialog.DialogToggle
import prompt.SignInPrompt

class FindColorViewModel(
    val navigator: DeepLinkNavigator,
    private val collectionRepository: AuthTokenStore,
    private val colorRepository: ColorRepository,
    private val favoritesRepository: PaletteSource,
    private val recentRepository: ColorGroupSource,
    apiEnvironment: ApiEnvironment,
    private val settings: ThemeStore,
    private val analytics: FavoritesStore,
    private val tracker: NetworkAvailability,
    @JvmField val libraryRepository: ResourceProvider,
    private val sessionRepository: AnalyticsLogger,
    @JvmField val eventSource: ExperienceResolver,
    override val stateHolder: AuthProvider,
    private val clock: ExperienceStore,

    ) : ViewModel(), FindColorHost {
    /**
     * Starts with every list empty and both flags true; loaders copy the current state, so fields
     * they don't own keep their values.
     */
    @JvmField val uiState = MutableStateFlow(
        ColorsState(
            roomColors = listOf(),
            exteriorColors = listOf(),
            browseColors = listOf(),
            colorCollections = listOf(),
            isEnglishView = true,
            isCELite = true
        )
    )

    override val loadingState = MutableStateFlow(true)

    /** The colour recommendations tool (ActionReference case 24): when it isn't open, the sign-in prompt shows instead. */
    val colorTool = ColorToolAccess()

    /** The sign-in prompt this screen shows. */
    val signInPrompt = SignInPrompt()

    /** The personalised help dialog (ActionReference case 25). */
    val personalizedHelpDialog = DialogToggle()

    /** Where the screen's "cta_click" events go. */
    val ctaAnalytics get() = DefaultAnalyticsLogger(sessionRepository)

    init {
        apiEnvironment.updates.suspendSubscribe(viewModelScope) {
            // Room colours load only when both lists already hold data. Only loadSavedColors fills
            // roomColors, so until reload has run, every update takes the else branch and loads
            // browse colours instead.
            if (uiState.value.exteriorColors.isNotEmpty() && uiState.value.roomColors.isNotEmpty()) {
                loadSavedColors()
            } else {
                loadFavorites()
            }
            // Collections reload on every update, whichever branch ran.
            loadCollections()
        }

        // Runs apart from the subscription, so exterior colours may arrive before or after the
        // first update's loads.
        viewModelScope.launch {
            refreshColors()
        }
    }

    suspend fun refreshColors() {
        // update reruns its lambda if another loader changed the state meanwhile, so the
        // repository call may run more than once.
        uiState.update {
            it.copy(
                exteriorColors = colorRepository.loadTop50Colors()
            )
        }
    }


    suspend fun loadSavedColors() {
        uiState.update {
            it.copy(
                roomColors = collectionRepository.loadCollections(),
            )
        }

    }

    suspend fun loadCollections() {
        uiState.update {
            it.copy(
                colorCollections = recentRepository.loadRecent()
            )
        }
    }

    suspend fun loadFavorites() {
        uiState.update {
            it.copy(
                browseColors = favoritesRepository.loadFavorites()
            )
        }
    }

    /** Loads every list again; the landing screen asks for this each time it shows (CoroutineTask case 6). */
    fun reload() {
        // The loaders run in sequence, so a slow repository delays the ones after it, and one that
        // throws stops them.
        viewModelScope.launch {
            refreshColors()
            loadSavedColors()
            loadFavorites()
            loadCollections()
        }
    }

    /** The colour ideas banner opens the colour recommendations tool's intro (as ActionReference case 24 does). */
    fun onColorIdeasClicked() {
        navigator.host?.navigate(R.id.toCRTIntro)
    }

    /** The virtual colour consultation banner opens the consultation. */
    fun openDialog() {
        navigator.host?.navigate(R.id.consultFragment)
    }

    /**
     * Replaces each {allCollectionsType} placeholder in the link with args, matching case; with no
     * host or context, no navigation happens.
     */
    fun navigateToAllCollections(args: String) {
        val link = navigator.host?.context
            ?.getString(R.string.all_collections_link_for_nav_graph)
            ?.replace("{allCollectionsType}", args, false)
        if (link != null) {
            navigator.navigateTo(link, "FindColorLandingFragment")
        }
    }

    /**
     * Sets timestampFlow's value to the event paired with clock.now().
     */
    fun emitEvent(event: VisualizationExperience) {
        clock.timestampFlow.value = TimestampEvent(
            event,
            clock.now()
        )
    }
}

/** Whether the colour recommendations tool opens; [available] is true unless something closes it. */
class ColorToolAccess {
    /**
     * Nothing in this class sets it false; isAvailable reads the current value without suspending.
     */
    val available = MutableStateFlow(true)

    fun isAvailable() = available.value
}
