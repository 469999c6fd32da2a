package recommendations

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.imageloading.RemoteDataSource
import app.nav.deeplink.DeepLinkNavigator
import app.repository.ImageRepository
import app.norvatra.CRTColor
import app.norvatra.DiscardDialogs
import app.norvatra.RecommendedColorDetails
import app.norvatra.State
import app.norvatra.ViewedResults
import calculator.ColorCalculator
import calculator.RecommendedColor
import util.hexToColor
import com.evdarex.diy.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The recommendations for the user's photo: reads the photo, has the calculator work out the
 * colours for it, and starts over (forgets the photo, back to the landing screen) when asked.
 */
class CustomRecommendationsViewModel(
    private val calculator: ColorCalculator,
    private val photoSource: RemoteDataSource,
    private val images: ImageRepository,
    private val navigator: DeepLinkNavigator,
    val deviceInfo: DeviceInfo,
) : ViewModel() {
    val uiState = MutableStateFlow(CustomRecommendationsState())

    private val observerJobs = mutableListOf<Job>()

    fun updateState(change: CustomRecommendationsState.() -> CustomRecommendationsState) {
        uiState.update(change)
    }

    /** Works out the recommendations for the stored photo (none without a photo). */
    fun loadRecommendations() {
        // The sample button stays off: choosing a sample from here waits for the samples part.
        val image = photoSource.toResult().getOrNull()
        updateState { copy(photo = image?.image, visualizer = State(userImage = image, recsAreProcessed = image == null, showSampleButton = false)) }
        val photo = image?.image ?: return
        viewModelScope.launch {
            val recommended = calculator.recommend(photo).map { it.toDetails() }
            updateState {
                copy(visualizer = visualizer.copy(recommendedColors = recommended, screenColor = recommended.firstOrNull()?.colorDetail ?: visualizer.screenColor, recsAreProcessed = true))
            }
        }
    }

    /** The page the user swiped to: its colour is the one on screen. */
    fun onPagerScrolled(page: Int) {
        updateState {
            val colors = visualizer.recommendedColors
            copy(visualizer = visualizer.copy(screenColor = colors[page].selectedColor, viewedResults = visualizer.viewedResults.let { ViewedResults(it.viewedAllResults || page == colors.size - 1, it.savedAColor) }))
        }
    }

    /** The swipe tip was read: it is not shown again on this screen. */
    fun dismissCarouselTip() {
        updateState { copy(visualizer = visualizer.copy(showCarouselUserTip = false)) }
    }

    /** Keeps [target] showing the state until clearObserverJobs. */
    fun collectState(target: MutableState<Any?>) {
        observerJobs += viewModelScope.launch { uiState.collect { target.value = it } }
    }

    fun clearObserverJobs() {
        observerJobs.forEach { it.cancel() }
        observerJobs.clear()
    }

    /** Asks whether to start over (the recommendations would be lost): the discard-results dialog. */
    fun startOverCRTDialog() {
        val dialog = DiscardDialogs.discardResultsDialog.copy(posAction = ::startOver, negAction = ::dismissStartOverDialog)
        updateState { copy(visualizer = visualizer.copy(dialogData = dialog)) }
    }

    fun dismissStartOverDialog() {
        updateState { copy(visualizer = visualizer.copy(dialogData = null)) }
    }

    /** Forgets the photo and its recommendations and goes back to the landing screen. */
    fun startOver() {
        images.clear()
        uiState.value = CustomRecommendationsState()
        navigator.host?.navigate(R.id.toCRTIntro, null, navOptions {
            launchSingleTop = true
            restoreState = true
        })
    }
}

/** A recommended paint as the recommendations' pages show it. */
private fun RecommendedColor.toDetails() =
    RecommendedColorDetails(CRTColor(identifier, name, hexToColor(hex), isDark), null, emptyList(), 0, 0)
