package app.debug

import app.colorupdate.LocalizationViewModel

/** The QA dashboard's collection switches (app/colordetail/ScreenLambda.kt case 15): whether each is in use. */
data class LocalizationState(val forecastOption: Boolean, val capsuleOption: Boolean)

/** The ColorMix Forecast 2026 switch's action (kind 1) and the Color Capsule switch's (kind 2). */
class LocalizationAction(private val manager: LocalizationViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        manager.localization.value = manager.localization.value.let {
            if (kind == 1) it.copy(forecastOption = !it.forecastOption) else it.copy(capsuleOption = !it.capsuleOption)
        }
    }
}
