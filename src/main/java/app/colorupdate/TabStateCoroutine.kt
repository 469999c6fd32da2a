/*
 * Runs one of three actions chosen by an integer variant, either as a suspend block that a
 * coroutine launcher calls with its scope or called directly. Variants 0 and 1 change the
 * favourites repository and then copy a message, the new card count and true into the favourites
 * UI state. Any other variant refreshes the home screen's top-colors state from the auth feature
 * flag, the login status and a stored prompt flag. The scope passed in is not used, and both
 * invoke forms run the same branch.
 */
package app.colorupdate

import com.evdarex.diy.R
import colors.carousel.HomeViewModel
import kotlinx.coroutines.flow.update
import colors.carousel.TopColorsState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model is kept untyped, and each branch of invoke casts it back, so variants 0 and 1
 * need a FavoritesViewModel and any other variant needs a HomeViewModel.
 */
internal class TabStateCoroutine private constructor(
    private val viewModel: Any,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: FavoritesViewModel, variant: Int) : this(viewModel as Any, variant)

    /** As the snack bar's buttons launch it (ScopeLauncher): the continuation is not kept. */
    constructor(viewModel: FavoritesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, variant: Int) : this(viewModel, variant)

    /**
     * A home view model always runs variant 2, which reaches the else branch.
     */
    constructor(viewModel: HomeViewModel) : this(viewModel as Any, 2)

    /** As the home view model launches it: the continuation is not kept. */
    constructor(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /** Launched as a coroutine's block: runs the variant in that scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val favoritesViewModel = viewModel as FavoritesViewModel
                val fetchFavoritesMsg = R.string.load_favorites_button_snackbar_message
                favoritesViewModel.favoritesRepository.assignRandomCard()
                favoritesViewModel.uiState.update {
                    // The count is read after the repository call, so it reflects the card just
                    // assigned; the three values fill the state's first three parameters by
                    // position.
                    it.copy(fetchFavoritesMsg, favoritesViewModel.favoritesRepository.countCards(), true)
                }
            }
            1 -> {
                val favoritesViewModel = viewModel as FavoritesViewModel
                val clearFavoritesMsg = R.string.clear_favorites_button_snackbar_message
                favoritesViewModel.favoritesRepository.saveCards()
                favoritesViewModel.uiState.update {
                    it.copy(clearFavoritesMsg, favoritesViewModel.favoritesRepository.countCards(), true)
                }
            }
            else -> {
                val homeViewModel = viewModel as HomeViewModel
                @Suppress("UNCHECKED_CAST")
                (homeViewModel.colors as MutableStateFlow<TopColorsState>).run {
                    if (!homeViewModel.imageLoader.isFeatureAuthEnabled()) {
                        update { it.copy(isAuthEnabled = false) }
                        // run is inline, so this return leaves invoke itself; only isAuthEnabled
                        // changes, and the login and prompt fields keep their old values.
                        return
                    }
                    update {
                        it.copy(
                            isAuthEnabled = true,
                            isLoggedIn = homeViewModel.user.isLoggedIn(),
                            promptHasBeenDismissed = !(homeViewModel.ratingValidator
                                .values["home_tab_auth_prompt_is_active"] as Boolean),
                        )
                    }
                }
            }
        }
    }
}
