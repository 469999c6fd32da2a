package app.favorites.ui

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.credentials.AccountService
import app.colors.StateHolder
import app.nav.deeplink.DeepLinkNavigator
import app.ui.util3.ApiEnvironment
import app.events.FeatureFlags
import app.ui.util3.Idle
import app.ui.util3.Initial
import app.favorites.ReminderRequest
import app.favorites.SavedColorsUploader
import app.color.option.Interior
import app.color.option.FilterInteractionLogger
import app.accountdeletion.CombinedFlow
import app.math.MathUtils
import app.messaging.ResourceProvider
import app.featureflags.AppStateStore
import app.color.option.PaintAvailabilityFilterState
import app.color.option.filterByState
import app.colors.EmptyState
import app.scoring.SavedFavoritesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SavedColorsViewModel(
    private val colorsSource: ReminderRequest,
    private val promptSource: SavedColorsUploader,
    val messageQueue: ResourceProvider,
    private val connectivity: AppStateStore,
    private val promptUseCase: AccountService,
    private val eventChannel: ApiEnvironment,
    private val favoritesStore: StateHolder,
    private val pricingStore: DeepLinkNavigator,
    private val preferences: FeatureFlags,
    val dataSource: FilterInteractionLogger
) : ViewModel() {

    private val uiState = MutableStateFlow(
        InternalState(
            listOf(),
            favoritesLoaded = false,
            isAuthEnabled = false,
            isLoggedIn = false,
            promptHasBeenDismissed = false,
            screenType = ListLoadState.LOADING
        )
    )

    private val combinedState = CombinedFlow(uiState, dataSource.state, ::buildFavoritesState, 2)

    /**
     * WhileSubscribed(5000) keeps the combined flow running for 5 seconds after the last collector
     * leaves, so a quick resubscribe does not restart it. Until the flow emits, collectors see
     * initialState().
     */
    val state = combinedState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = initialState()
        )

    private fun initialState() = State(
        favorites = listOf(),
        favoritesLoaded = false,
        screenType = ListLoadState.LOADING,
        selectedFilter = Interior.INSTANCE,
        shouldShowAvailabilityFilter = false,
        showSignInPrompt = false,
        showSignInCard = false,
        showBottomButton = false
    )

    /**
     * Idle is emitted before any loading and Initial only after both the prompt state and the
     * favorites have loaded.
     */
    init {
        viewModelScope.launch {
            eventChannel.emit(Idle)
            updatePromptState()
            refreshFavorites()
            eventChannel.emit(Initial)
        }
    }

    internal suspend fun refreshFavorites() {
        // Text on dark colors is drawn white and on all other colors black.
        val colors = colorsSource.loadTimestamps().map { colorDetail ->
            AvailabilityAwareFavoritesModel(
                id = colorDetail.id,
                name = colorDetail.name,
                swNumber = colorDetail.identifier,
                labelColor = if (colorDetail.isDark) Color.White else Color.Black,
                color = MathUtils.parseHexColor(colorDetail.hex),
                isExterior = colorDetail.isExterior,
                isInterior = colorDetail.isInterior
            )
        }
        
        // favoritesLoaded turns true even for an empty list, so an empty result shows EMPTY rather
        // than staying in LOADING.
        uiState.update {
            it.copy(
                filterableFavorites = colors,
                favoritesLoaded = true,
                screenType = if (colors.isEmpty()) {
                    ListLoadState.EMPTY
                } else {
                    ListLoadState.NONEMPTY
                }
            )
        }
    }

    internal suspend fun updatePromptState() {
        // With the auth feature off, the auth and prompt fields keep their previous values, which
        // start as false.
        if (!connectivity.isFeatureAuthEnabled()) {
            return
        }

        // update may run this lambda more than once if uiState changes at the same time, so
        // checkAuthenticated and the preference lookup can repeat. The
        // saved_colors_inline_prompt_is_active entry must hold a non-null Boolean, or the cast
        // throws.
        uiState.update {
            it.copy(
                isAuthEnabled = true,
                isLoggedIn = promptUseCase.checkAuthenticated(),
                promptHasBeenDismissed = !(preferences.values["saved_colors_inline_prompt_is_active"] as Boolean)
            )
        }
    }

    /**
     * The screen's state from the view model's own and the availability filter's: the colours the
     * filter keeps, the filter shown once there are two colours to choose from, the sign-in prompt
     * until it is dismissed and the sign-in card while the user is signed out (both only with the
     * auth feature on), and the bottom button once the list has loaded, for an empty list only when
     * no sign-in prompt takes its place. (The rule of app.datastore's buildFavoritesState.)
     */
    private suspend fun buildFavoritesState(state: InternalState, filter: PaintAvailabilityFilterState): State {
        val items = filterByState(state.filterableFavorites, filter).map { it as AvailabilityAwareFavoritesModel }.map { entry ->
            SavedFavoritesModel(entry.id, entry.name, false, false, entry.swNumber, entry.labelColor, entry.color, true)
        }
        val isEnabled = state.isAuthEnabled
        val isLoggedIn = state.isLoggedIn
        val dismissed = state.promptHasBeenDismissed
        return State(
            items,
            state.favoritesLoaded,
            state.screenType,
            filter.selectedFilterType,
            filter.isEnabled && state.filterableFavorites.size > 1,
            isEnabled && !isLoggedIn && !dismissed,
            isEnabled && !isLoggedIn,
            state.screenType == ListLoadState.NONEMPTY ||
                state.screenType == ListLoadState.EMPTY && (!isEnabled || isLoggedIn || dismissed)
        )
    }

    /** The inline sign-in prompt is not shown again (this run of the app). */
    suspend fun dismissSignInPrompt() {
        preferences.values["saved_colors_inline_prompt_is_active"] = false
        uiState.update { it.copy(promptHasBeenDismissed = true) }
    }

    /** Opens sign-in; after it the app welcomes the user back to the saved colours. */
    suspend fun signIn() {
        favoritesStore.state.value = EmptyState()
        pricingStore.navigateToLogin()
    }

    /** Removes a saved colour from the device (the sync removes it from the account) and reloads the list. */
    suspend fun removeFavorite(identifier: String) {
        colorsSource.removeFavorites(listOf(identifier))
        refreshFavorites()
    }

    /** The sign-in session the prompt follows. */
    val authDataSource = AuthDataSource(promptUseCase, eventChannel)
}
