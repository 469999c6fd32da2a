package qx

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dalroren.AccountManager
import app.dalroren.AnalyticsTracker
import app.color.data.ColorDetailBatchLoader
import app.coroutines3.PaddingValuesCompat
import app.coroutines3.StateFactory
import app.experience.ExperienceResolver
import app.favorites.ChapterViewModel
import app.favorites.FavoritesLocalDataSource
import app.featureflags.ExteriorVisualizerFlag
import app.imageloading.BitmapLoader2
import app.imageloading.DeviceInfo
import app.imageloading.RemoteDataSource
import app.nav.deeplink.DeepLinkNavigator
import app.sorting.MultiKeyComparator
import app.ui.selection.MultiStateHolder
import kotlinx.coroutines.launch
import navigation.NavControllerHolder
import repository.result.Failure
import repository.result.Success

class RecommendationsViewModel(
    val settings: DeepLinkNavigator,
    val contentResolver: ContentResolver,
    val repository: ColorDetailBatchLoader,
    val uploader: RemoteDataSource,
    val scheduler: BitmapLoader2,
    val accountManager: AccountManager,
    val tokenStore: AnalyticsTracker,
    val notifier: DeviceInfo,
    val logger: tu.CacheStore,
    val preferences: MultiStateHolder,
    val clock: lu.ResourceProvider,
    val networkMonitor: lu.DeviceInfo,
    val storage: lu.FileStorage,
    val mediaCache: NavControllerHolder,
    val analytics: ExperienceResolver,
    favorites: ChapterViewModel,
    val dispatcher: ExteriorVisualizerFlag
) : ViewModel() {

    val coroutineScope = n50.StateFlowFactory.create(State())

    val pendingItems = ArrayList<Any>()

    val uiState = StateFactory.stateOf(emptyList<ColorUi>())

    val throttle = PaddingValuesCompat(Int.MAX_VALUE)

    val itemsFlow = StateFactory.derivedState(RecommendationsSideEffect(this, 0))

    /**
     * Any Failure from the batch load yields an empty list, so callers cannot tell a failed load
     * from an empty result.
     */
    suspend fun loadItems(list: ArrayList<*>): List<ColorUi.Colors> =
        repository.getColorDetails(list)
            .let { result ->
                when (result) {
                    is Success -> result.value.map { it.toColorUi() }.sortedWith(MultiKeyComparator(25))
                    is Failure -> emptyList()
                }
            }

    /**
     * The cast throws ClassCastException unless favorites is a FavoritesLocalDataSource;
     * collection runs in viewModelScope and stops when the ViewModel is cleared.
     */
    init {
        c.Flows.collectIn(
            (favorites as FavoritesLocalDataSource).flow,
            viewModelScope,
            app.checkout.ui.FlowCollectorBlock(this, null, 6)
        )
    }

    // A clear bit in flags switches the matching option on.
    fun syncWithFlags(flags: Int) {

        // Only the low four bits are read; for example flags = 5 (0101) gives false, true, false,
        // true in argument order.
        viewModelScope.launch(
            block = IntroNavigator(
                (flags and 1) == 0,
                this@RecommendationsViewModel,
                (flags and 2) == 0,
                (flags and 4) == 0,
                (flags and 8) == 0,
                null
            )
        )
    }

    /**
     * Each call launches another coroutine; all of them are cancelled with viewModelScope when the
     * ViewModel is cleared.
     */
    fun start() {
        viewModelScope.launch(block = RecommendationsCoroutine(this, null, 2))
    }
}
