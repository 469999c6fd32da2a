package app.color.option

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** FilterComposables.kt's composables as the hand-expanded dispatchers call them, with the composer passed by hand. */
object FilterComposables {
    @JvmStatic
    fun optionPanel(contentPadding: PaddingValues, selectedOption: LocationOption, onOptionSelected: (LocationOption) -> Unit, onInfoClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { app.color.option.optionPanel(contentPadding, selectedOption, onOptionSelected, onInfoClick) }
}
