package app.colors

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ColorSaveAction(
    private val viewModel: SaveColorViewModel,
    private val color: NamedItem,
    private val kind: Int
) : () -> Unit {
    /**
     * Kinds 0, 1 and 2 map to actions 2, 3 and 1. Any other kind maps to 0. Each call launches a
     * new coroutine.
     */
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.applyColorAction(color, 2) }
            1 -> viewModel.viewModelScope.launch { viewModel.applyColorAction(color, 3) }
            2 -> viewModel.viewModelScope.launch { viewModel.applyColorAction(color, 1) }
            else -> viewModel.viewModelScope.launch { viewModel.applyColorAction(color, 0) }
        }
    }
}
