package app.colors

import android.database.sqlite.SQLiteException
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.state.ChapterRepository
import app.color.data.BookmarkStore
import app.coroutines.collectIn
import app.credentials.AccountService
import app.featureflags.AppStateStore
import app.session4.SessionSourceWithTimer
import app.ui.selection.MultiStateHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Turns (before, after) id events into save-status messages that name the color.
 */
class SavedColorsViewModel(
    findSimilarColorsInteractor: SessionSourceWithTimer,
    private val findColorById: BookmarkStore,
    private val internalSnackbarStateHolder: MultiStateHolder,
    private val velocityTrackerAddPosition: ChapterRepository,
    private val paintApi: AccountService,
    private val deviceMediaButtons: AppStateStore,
    private val colorSaver: ValueHolder
) : ViewModel() {

    private val colorNameState = mutableStateOf<String?>(null)

    private val spinnerVisible = mutableStateOf(false)

    val colorName = internalSnackbarStateHolder.combinedFlow

    init {
        // Collection runs for as long as viewModelScope is active.
        findSimilarColorsInteractor.execute().collectIn(viewModelScope) { (before, after) ->
            saveColor(before, after)
        }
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
            colorSaver.showSaveStatus(SaveStatus.SAVED, beforeColor)
            return
        }

        if (after != null) {
            val afterColor = getColorCallback(after) ?: return
            colorSaver.showSaveStatus(SaveStatus.UNSAVED, afterColor)
        }
    }

    /**
     * primaryState is cleared right away, without waiting for the launched dismiss.
     */
    fun resetPendingState() {
        viewModelScope.launch {
            internalSnackbarStateHolder.dismiss()
        }
        internalSnackbarStateHolder.primaryState.update { null }
    }

    /**
     * Returns null if the color is missing or the query throws SQLiteException. Other exceptions
     * propagate.
     */
    private suspend fun getColorCallback(colorId: String): String? = try {
        findColorById.getColorDetail(colorId)?.name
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
        deviceMediaButtons.isEnabled() && !velocityTrackerAddPosition.hasEntries() &&
                !paintApi.isLoggedIn()
}
