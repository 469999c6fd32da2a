package app.colorupdate

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A debug switch's button: its title says whether the switch is on. */
data class DebugButtonState(val title: String)

/** A QA dashboard switch kept in the app's preferences under [key]; a click turns it over. */
open class DebugOptionViewModel(private val prefs: SharedPreferences, private val key: String, private val name: String) : ViewModel() {
    val state = MutableStateFlow(DebugButtonState(title(prefs.getBoolean(key, false))))

    fun onClick() {
        val enabled = !prefs.getBoolean(key, false)
        prefs.edit().putBoolean(key, enabled).apply()
        state.value = DebugButtonState(title(enabled))
    }

    private fun title(enabled: Boolean) = "$name: ${if (enabled) "On" else "Off"}"
}

/** The key ExteriorVisualizerFlag reads. */
class ExteriorVisualizerDebugViewModel(prefs: SharedPreferences) :
    DebugOptionViewModel(prefs, "new-exterior-visualizer-ui", "New Exterior Visualizer")

class TranslationDebugViewModel(prefs: SharedPreferences) : DebugOptionViewModel(prefs, "debug-translations", "Translations")

class DeveloperOptionDebugViewModel(prefs: SharedPreferences) : DebugOptionViewModel(prefs, "debug-developer-options", "Developer Options")

class ColorGroupDebugViewModel(prefs: SharedPreferences) : DebugOptionViewModel(prefs, "debug-color-groups", "Colour Groups")
