package savedcolors

import androidx.compose.ui.graphics.Color
import app.favorites.ReminderRequest
import colordata.SavedColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The visualize screen's state and what its actions do to it: the saved colours loaded, a swatch selected. */
class SavedColorsActionProcessor(private val repository: ReminderRequest) {
    val state = MutableStateFlow(SavedColorsState())

    /** Loads the saved colours (newest first); the first is selected and shown on the room. */
    suspend fun load() {
        val colors = repository.loadTimestamps().map {
            val hex = if (it.hex.startsWith("#")) it.hex else "#" + it.hex
            SavedColor(it.identifier, Color(android.graphics.Color.parseColor(hex)), it.name, it.isDark)
        }
        val selected = colors.firstOrNull()
        state.value = SavedColorsState(colors, selected, selected, loading = false)
    }

    /** A tapped swatch becomes the selected colour and the one on the room. */
    fun select(color: SavedColor) {
        state.update { it.copy(selectedColorPillow = color, visualization = color) }
    }
}
