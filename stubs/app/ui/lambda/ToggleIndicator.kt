package app.ui.lambda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.callComposable

/** Bridge for a renamed name: Material 3's dropdown arrow (ExposedDropdownMenuDefaults.TrailingIcon), up while [expanded]. */
@OptIn(ExperimentalMaterial3Api::class)
object ToggleIndicator {
    @Suppress("UNUSED_PARAMETER")
    fun show(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        callComposable(composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier ?: Modifier) }
}
