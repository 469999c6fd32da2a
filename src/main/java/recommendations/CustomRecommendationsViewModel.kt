package recommendations

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.imageloading.RemoteDataSource
import app.nav.deeplink.DeepLinkNavigator
import app.repository.ImageRepository
import calculator.ColorCalculator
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
        val photo = photoSource.toResult().getOrNull()?.image
        updateState { copy(photo = photo, isLoading = photo != null, recommendations = emptyList()) }
        if (photo == null) return
        viewModelScope.launch {
            val recommendations = calculator.recommend(photo)
            updateState { copy(isLoading = false, recommendations = recommendations) }
        }
    }

    /** Keeps [target] showing the state until clearObserverJobs. */
    fun collectState(target: MutableState<Any?>) {
        observerJobs += viewModelScope.launch { uiState.collect { target.value = it } }
    }

    fun clearObserverJobs() {
        observerJobs.forEach { it.cancel() }
        observerJobs.clear()
    }

    /** Asks whether to start over (the recommendations would be lost). */
    fun startOverCRTDialog() {
        updateState { copy(showStartOverDialog = true) }
    }

    fun dismissStartOverDialog() {
        updateState { copy(showStartOverDialog = false) }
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
