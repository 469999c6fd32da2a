package colors

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The colour search's view model as SuspendTask case 9 runs it for a collection: the new-and-trending
 * and complementary families it may already hold, opening a family, restoring a group by key, and
 * the search flow it launches.
 */
abstract class SearchViewModel : ViewModel() {
    abstract val uiState: StateFlow<State>

    abstract fun openFamily(family: Any)

    abstract suspend fun restoreColorGroup(key: String)

    abstract suspend fun launchFlow()

    data class State(val newAndTrendingFamily: Any? = null, val complementaryColorsFamily: Any? = null)
}
