package app.debug

import androidx.lifecycle.viewModelScope
import app.colors2.ColorCollection
import app.colorupdate.LocalizationViewModel
import kotlinx.coroutines.launch

/** The QA dashboard's collection switches (app/colordetail/ScreenLambda.kt case 15): whether each is in use. */
data class LocalizationState(val forecastOption: Boolean, val capsuleOption: Boolean)

/**
 * The ColorMix Forecast 2026 switch's action (kind 1) and the Color Capsule switch's (kind 2): the
 * switch flips, and its collection's colour group is restored, or removed from the catalogue.
 */
class LocalizationAction(private val manager: LocalizationViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val state = manager.localization.value
        val inUse = if (kind == 1) !state.forecastOption else !state.capsuleOption
        manager.localization.value = if (kind == 1) state.copy(forecastOption = inUse) else state.copy(capsuleOption = inUse)
        val groupId = (if (kind == 1) ColorCollection.ColorMixForecast2026 else ColorCollection.ColorCapsule).identifier
        manager.viewModelScope.launch {
            if (inUse) manager.restoreColorGroup(groupId) else manager.repository.removeColorGroups(listOf(groupId))
        }
    }
}
