package app.colorupdate

import com.evdarex.diy.R
import colors.carousel.HomeViewModel
import kotlinx.coroutines.flow.update

/**
 * The home constructor always fixes variant 2. Favorites callers must pass 0 or 1, since any other
 * value reaches the home cast and throws.
 */
class TabStateCoroutine private constructor(
    private val viewModel: Any,
    private val variant: Int,
) {
    constructor(viewModel: FavoritesViewModel, variant: Int) : this(viewModel as Any, variant)

    constructor(viewModel: HomeViewModel) : this(viewModel as Any, 2)

    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val favoritesViewModel = viewModel as FavoritesViewModel
                val fetchFavoritesMsg = R.string.load_favorites_button_snackbar_message
                favoritesViewModel.favoritesRepository.loadFavorites()
                favoritesViewModel.uiState.update {
                    // Positional copy: the message, the count read after loading, then true. It
                    // depends on the state's parameter order.
                    it.copy(fetchFavoritesMsg, favoritesViewModel.favoritesRepository.favoritesCount(), true)
                }
            }
            1 -> {
                val favoritesViewModel = viewModel as FavoritesViewModel
                val clearFavoritesMsg = R.string.clear_favorites_button_snackbar_message
                favoritesViewModel.favoritesRepository.clearFavorites()
                favoritesViewModel.uiState.update {
                    it.copy(clearFavoritesMsg, favoritesViewModel.favoritesRepository.favoritesCount(), true)
                }
            }
            else -> {
                val homeViewModel = viewModel as HomeViewModel
                homeViewModel.uiState.run {
                    // With auth disabled, only the loading flag is cleared.
                    if (!homeViewModel.authReadyFeature.isEnabled()) {
                        update { it.copy(isLoadingAuth = false) }
                        // This returns from invoke itself, not just from run, so the second update
                        // is skipped.
                        return
                    }
                    update {
                        it.copy(
                            isLoadingAuth = true,
                            isLoggedIn = homeViewModel.accountService.isLoggedIn(),
                            authPromptIsActive = !(homeViewModel.configRepository
                                .values["home_tab_auth_prompt_is_active"] as Boolean),
                        )
                    }
                }
            }
        }
    }
}
