/*
 * Keeps a short list of saved items and a header color scheme in step with a change stream. Each
 * emission of chapterViewModel.flow runs refresh, which loads the items, converts them and
 * publishes the list. It then sets the header background from the first item's color, or uses the
 * default HeaderColors when the list is empty.
 */
package app.account3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colors.toColorModelFromColor
import app.favorites.ChapterViewModel
import app.favorites.ReminderRequest
import app.forms2.convert
import app.scoring.SavedFavoritesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PerksHeaderViewModel(
    chapterViewModel: ChapterViewModel,
    private val repository: ReminderRequest
) : ViewModel() {

    private val _sheetItems = MutableStateFlow<List<SavedFavoritesModel>>(emptyList())
    val sheetItems: StateFlow<List<SavedFavoritesModel>> = _sheetItems

    private val _headerState = MutableStateFlow(HeaderColors())
    val headerState: StateFlow<HeaderColors> = _headerState

    init {
        viewModelScope.launch {
            // Reloads the saved items whenever the source reports a change
            chapterViewModel.flow.collect { refresh() }
        }
    }

    private suspend fun refresh() {
        // take(5) keeps at most the first five loaded entries before conversion, so sheetItems
        // never holds more than five.
        repository.loadTimestampsByName().take(5).map { sewBags ->
            convert(sewBags, false)
        }.also { sheets ->
            _sheetItems.value = sheets
            val color = sheets.firstOrNull()
            _headerState.value = if (color != null) {
                HeaderColors(background = color.toColorModelFromColor())
            } else {
                HeaderColors()
            }
        }
    }
}
