package app.colors

import android.database.sqlite.SQLiteException
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CartRepository as ChapterRepository
import app.color.data.BookmarkStore
import app.color.data.ColorDetailSource
import flows.collectIn
import app.credentials.AccountService
import app.featureflags.AppStateStore
import app.favorites.ChapterViewModel
import app.ui.selection.CheckmarkOption
import com.evdarex.diy.R
import app.ui.selection.MultiStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.ui.selection.BaseSnackbar
import kotlinx.coroutines.launch

/**
 * Turns (before, after) id events into save-status messages that name the color.
 */
class SavedColorsViewModel(
    findSimilarColorsInteractor: ChapterViewModel,
    private val findColorById: BookmarkStore,
    private val internalSnackbarStateHolder: MultiStateHolder,
    private val velocityTrackerAddPosition: ChapterRepository,
    private val paintApi: AccountService,
    private val deviceMediaButtons: AppStateStore,
    private val colorSaver: ValueHolder
) : ViewModel() {

    private val colorNameState = mutableStateOf<String?>(null)

    private val spinnerVisible = mutableStateOf(false)

    // The message the snack bar shows (the holder's three states combined).
    @Suppress("UNCHECKED_CAST")
    val colorName = internalSnackbarStateHolder.combinedFlow as Flow<BaseSnackbar?>

    // The saved identifiers last seen, and whether changes to them are reported (while the screen
    // showing the messages is resumed).
    val selectedIds = MutableStateFlow<List<Any?>?>(null)
    val trackChanges = MutableStateFlow(false)

    init {
        // Collection runs for as long as viewModelScope is active. Only the first added and the
        // first removed id of a change are reported.
        findSimilarColorsInteractor.flow.collectIn(viewModelScope) { ids ->
            val previous = selectedIds.value
            if (previous != null && trackChanges.value) {
                saveColor(ids.minus(previous.toSet()).firstOrNull() as String?, previous.minus(ids.toSet()).firstOrNull() as String?)
            }
            selectedIds.value = ids
        }
    }

    /** Changes are reported from the screen's resume to its pause. */
    fun handleLifeCycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) trackChanges.value = true
        if (event == Lifecycle.Event.ON_PAUSE) trackChanges.value = false
    }

    // A non-null "before" id reports a save; otherwise a non-null "after" id reports an unsave.
    private suspend fun saveColor(
        before: String?,
        after: String?
    ) {
        // No status message is shown at all while shouldRequestCall holds.
        if (shouldRequestCall()) return

        if (before != null) {
            // An unknown id or a database error drops the event without a message.
            val beforeColor = getColorCallback(before) ?: return
            colorSaver.source.primaryState.value = CheckmarkOption(R.string.saved_a_color, beforeColor, 0)
            return
        }

        if (after != null) {
            val afterColor = getColorCallback(after) ?: return
            colorSaver.source.primaryState.value = CheckmarkOption(R.string.removed_a_color, afterColor, 0)
        }
    }

    /**
     * primaryState is cleared right away, without waiting for the launched dismiss.
     */
    fun resetPendingState() {
        viewModelScope.launch {
            internalSnackbarStateHolder.tertiaryState.update { null }
        }
        internalSnackbarStateHolder.primaryState.update { null }
    }

    /**
     * Returns null if the color is missing or the query throws SQLiteException. Other exceptions
     * propagate.
     */
    private suspend fun getColorCallback(colorId: String): String? = try {
        (findColorById as ColorDetailSource).getColorDetail(colorId)?.name
    } catch (e: SQLiteException) {
        val logger = la0.d_2.a
        logger.m(SavedColorsViewModel::class.java.name)
        logger.a(e, "no color name for $colorId")
        null
    }

    /**
     * True only when the flag is enabled, there are no entries, and no account is logged in.
     */
    private suspend fun shouldRequestCall() =
        deviceMediaButtons.isFeatureAuthEnabled() && !velocityTrackerAddPosition.hasSavedFirstColor() &&
                !paintApi.isLoggedIn()

    companion object {
        /** The status message of a selection change (CoroutineLambda case 9), with the caller's continuation. */
        @JvmStatic
        fun reportSelectionChange(viewModel: SavedColorsViewModel, added: String?, removed: String?, continuation: kotlin.coroutines.Continuation<*>): Any? =
            support.callSuspending(continuation) { viewModel.saveColor(added, removed) }
    }
}
