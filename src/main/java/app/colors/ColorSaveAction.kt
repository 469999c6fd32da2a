/*
 * On invocation, launches a save coroutine in the view model's scope. The kind maps to the
 * continuation case as 0 to 2, 1 to 3, 2 to 1, and anything else to 0.
 */
package app.colors

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ColorSaveAction(
    private val viewModel: SaveColorViewModel,
    private val color: NamedItem,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Being tied to viewModelScope, the launch is cancelled when the view model is
            // cleared.
            0 -> viewModel.viewModelScope.launch { SaveColorContinuation(2, viewModel, color).invoke(this) }
            1 -> viewModel.viewModelScope.launch { SaveColorContinuation(3, viewModel, color).invoke(this) }
            2 -> viewModel.viewModelScope.launch { SaveColorContinuation(1, viewModel, color).invoke(this) }
            else -> viewModel.viewModelScope.launch { SaveColorContinuation(0, viewModel, color).invoke(this) }
        }
    }
}
