package qx

import android.content.ContentResolver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dalroren.AccountManager
import app.dalroren.AnalyticsTracker
import app.analytics.ScreenViewParams
import app.color.data.ColorDetailBatchLoader
import app.colors.data.ColorDetail
import app.experience.ExperienceResolver
import app.favorites.ChapterViewModel
import app.favorites.FavoritesLocalDataSource
import app.featureflags.ExteriorVisualizerFlag
import app.imageloading.BitmapLoader2
import app.imageloading.DeviceInfo
import app.imageloading.RemoteDataSource
import app.nav.deeplink.DeepLinkNavigator
import app.norvatra.CRTColor
import app.norvatra.IntroNavigator
import app.norvatra.RecommendationsCoroutine
import app.norvatra.RecommendationsSideEffect
import app.norvatra.RecommendedColorDetails
import app.norvatra.State
import app.norvatra.ViewedResults
import app.norvatra.VisualizerStage
import app.ui.selection.MultiStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.CarouselType
import navigation.NavControllerHolder
import navigation.markUserTipSeen
import navigation.userTipShown
import recommendations.CustomRecommendationsState
import repository.result.Failure
import repository.result.Success
import util.hexToColor

class RecommendationsViewModel(
    val settings: DeepLinkNavigator,
    val contentResolver: ContentResolver,
    val repository: ColorDetailBatchLoader,
    val uploader: RemoteDataSource,
    val scheduler: BitmapLoader2,
    val accountManager: AccountManager,
    val tokenStore: AnalyticsTracker,
    val notifier: DeviceInfo,
    val logger: stores.CacheStore,
    val preferences: MultiStateHolder,
    val clock: resources.ResourceProvider,
    val deviceInfo: recommendations.DeviceInfo,
    val storage: app.userimage.UserImageSource,
    val mediaCache: NavControllerHolder,
    val analytics: ExperienceResolver,
    private val favorites: ChapterViewModel,
    val dispatcher: ExteriorVisualizerFlag
) : ViewModel() {

    val coroutineScope = n50.n_2.c(State())

    val pendingItems = ArrayList<Any>()

    val uiState = mutableStateOf(emptyList<CRTColor>())

    val throttle = Channel<Any>(Int.MAX_VALUE)

    val itemsFlow = derivedStateOf(RecommendationsSideEffect(this, 0))

    /**
     * Any Failure from the batch load yields an empty list, so callers cannot tell a failed load
     * from an empty result.
     */
    suspend fun loadItems(list: ArrayList<*>): List<CRTColor> =
        repository.getColorDetails(list.map { it.toString() })
            .let { result ->
                when (result) {
                    // Higher LRV first, as app.sorting.MultiKeyComparator's case 25 sorts (that comparator stays out: README).
                    is Success -> result.value.map { it.toColorUi() }.sortedWith(compareByDescending { it.lrv })
                    is Failure -> emptyList()
                }
            }

    /**
     * The cast throws ClassCastException unless favorites is a FavoritesLocalDataSource;
     * collection runs in viewModelScope and stops when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch { collectColors() }
        // The swipe tip shows until it has once been read (ColorToolCoroutine.collectCarouselTip).
        viewModelScope.launch {
            mediaCache.userTipShown(CarouselType.CRT_CAROUSEL).collect { shown -> coroutineScope.update { it.copy(showCarouselUserTip = shown) } }
        }
    }

    /** Follows the saved colours (onSavedColors) until the collecting job is cancelled. */
    suspend fun collectColors() {
        (favorites as FavoritesLocalDataSource).flow.collect { onSavedColors(it as List<*>) }
    }

    // A clear bit in flags switches the matching option on.
    fun syncWithFlags(flags: Int) {

        // Only the low four bits are read; for example flags = 5 (0101) gives false, true, false,
        // true in argument order.
        viewModelScope.launch {
            IntroNavigator(
                (flags and 1) == 0,
                this@RecommendationsViewModel,
                (flags and 2) == 0,
                (flags and 4) == 0,
                (flags and 8) == 0,
            ).run()
        }
    }

    /** syncWithFlags with every option left at its default (all off): the state is emptied, nothing opens. */
    fun sync() = syncWithFlags(15)

    /**
     * Each call launches another coroutine; all of them are cancelled with viewModelScope when the
     * ViewModel is cleared.
     */
    fun start() {
        viewModelScope.launch(block = RecommendationsCoroutine(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    // What the screen (CustomRecommendationsViewFragment) calls.

    /** The fragment's own state: whether the web content needs the bottom CSS workaround. */
    val screenState = MutableStateFlow(CustomRecommendationsState())

    /** The jobs of the collections that run while the screen shows; clearObserverJobs cancels them. */
    val collectedColorsJobs = mutableListOf<Job>()

    /** The name of a screen the recommendations show, empty until one is set; each new name is reported (onFormChanged). */
    val form = MutableStateFlow("")

    /** Reports [screenName] (a String: form's values as collected) as viewed. */
    fun onFormChanged(screenName: Any?) = clock.track(ScreenViewParams(screenName as String))

    fun updateState(change: CustomRecommendationsState.() -> CustomRecommendationsState) {
        screenState.update(change)
    }

    /**
     * Works out the recommendations for the user's photo: the colour calculator names the paints
     * nearest to the photo's main colours, and their details are loaded (loadItems). Without a
     * photo there are none.
     */
    fun loadRecommendations() {
        val image = (uploader.toResult() as? Success)?.value
        coroutineScope.update { it.copy(userImage = image, recsAreProcessed = image == null) }
        val photo = image?.image ?: return
        viewModelScope.launch {
            val identifiers = accountManager.recommend(photo).map { it.identifier }
            val colors = loadItems(ArrayList(identifiers))
            uiState.value = colors
            val recommended = colors.map { RecommendedColorDetails(it, null, emptyList(), 0, 0) }
            coroutineScope.update {
                it.copy(recommendedColors = recommended, screenColor = recommended.firstOrNull()?.colorDetail ?: it.screenColor, recsAreProcessed = true)
            }
        }
    }

    /** The page the user swiped to: its colour is the one on screen. */
    fun onPagerScrolled(page: Int) {
        coroutineScope.update {
            val colors = it.recommendedColors
            it.copy(screenColor = colors[page].selectedColor, viewedResults = ViewedResults(it.viewedResults.viewedAllResults || page == colors.size - 1, it.viewedResults.savedAColor))
        }
    }

    /** The swipe tip was read: it is not shown again (ColorToolCoroutine.loadCarousel). */
    fun dismissCarouselTip() {
        coroutineScope.update { it.copy(showCarouselUserTip = false) }
        viewModelScope.launch { mediaCache.markUserTipSeen(CarouselType.CRT_CAROUSEL) }
    }

    /**
     * Keeps [target] showing the screen's state until clearObserverJobs; meanwhile each stage the
     * screen shows (the photo's analysis, its results) is reported as viewed (RecommendationsCoroutine case 1).
     */
    fun collectState(target: MutableState<Any?>) {
        collectedColorsJobs += viewModelScope.launch { coroutineScope.collect { target.value = it } }
        val trackStage = RecommendationsCoroutine(this, null, 1) as suspend (VisualizerStage) -> Unit
        collectedColorsJobs += viewModelScope.launch { coroutineScope.map { it.mode }.distinctUntilChanged().collect { trackStage(it) } }
    }

    fun clearObserverJobs() {
        collectedColorsJobs.forEach { it.cancel() }
        collectedColorsJobs.clear()
    }

    /** Asks whether to start over (the recommendations would be lost): the discard-results dialog. */
    fun startOverCRTDialog() {
        viewModelScope.launch(block = RecommendationsCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    fun dismissStartOverDialog() {
        RecommendationsSideEffect(this, 2).invoke()
    }

    /** Forgets the photo and its recommendations and goes back to the landing screen. */
    fun startOver() {
        syncWithFlags(10)
    }

    /** A colour saved while the results show: the results count as having saved one. */
    private fun onSavedColors(saved: List<*>) {
        if (tokenStore.seenResultCount in 0 until saved.size) {
            coroutineScope.update { it.copy(viewedResults = ViewedResults(it.viewedResults.viewedAllResults, true)) }
        }
        tokenStore.seenResultCount = saved.size
    }

    companion object {
        /** The dialogs' actions: 13 is the discard-results dialog's confirm (start over). */
        @JvmStatic
        fun dispatchAction(viewModel: RecommendationsViewModel, action: Int) {
            when (action) {
                13 -> viewModel.startOver()
            }
        }
    }
}

/** A recommended paint's details as the recommendations' pages show it: under its name, its family (colorFamily, as toColorDetails fills it). */
private fun ColorDetail.toColorUi() =
    CRTColor(identifier, name, hexToColor(hex), isDark, lrv = lrv.toDoubleOrNull() ?: 0.0, description = colorFamilyNames.firstOrNull().orEmpty())
