/*
 * Runs one of four actions for a single color on a SaveColorViewModel, picked by kind: 0 saves and
 * posts a confirmation, 1 stores the color and opens the login prompt, 2 saves after checking
 * whether a prompt is due, and any other value removes the favorite. Kinds 0 and 1 clear
 * savingFlow and kind 2 may set it, each write going through a compare-and-set loop. Around those
 * writes the session store's enabled and visible flags are toggled.
 */
package app.colors

import app.ui.selection.CheckmarkOption
import com.evdarex.diy.R
import kotlinx.coroutines.CoroutineScope

class SaveColorContinuation(
    val kind: Int,
    val viewModel: SaveColorViewModel,
    val color: NamedItem
) {
    
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Save the color, then post a confirmation message and clear the saving state
            0 -> {
                // Enabled goes back to true before the save; kind 2 sets it to false when a prompt
                // is due.
                viewModel.sessionStore.setEnabled(true)
                viewModel.saveColor(color)
                
                val savedFlow = viewModel.colorFlow.primaryState
                // The loop reads the value, then compareAndSet writes only if it is unchanged; if
                // another writer got in between, it rereads and retries, so the confirmation
                // always replaces the latest value.
                while (true) {
                    val current = savedFlow.value
                    val updated = savedFlow.compareAndSet(current, CheckmarkOption(R.string.saved_a_color, color.name, 0))
                    if (updated) {
                        val stateFlow = viewModel.savingFlow
                        // Cleared only once the confirmation is in place, and visibility is
                        // restored only after that.
                        while (true) {
                            val current = stateFlow.value
                            val updated = stateFlow.compareAndSet(current, false)
                            if (updated) break
                        }
                        viewModel.sessionStore.setVisible(true)
                        break
                    }
                }
            }

            // Store the color source and trigger the prompt
            1 -> {
                viewModel.colorStateHolder.state.value = NamedColor(color.name)
                viewModel.reviewPrompt.navigateToLogin()
                
                // Reset saving state
                val flow = viewModel.savingFlow
                while (true) {
                    val current = flow.value
                    val updated = flow.compareAndSet(current, false)
                    if (updated) break
                }
                viewModel.sessionStore.setVisible(true)
            }

            // Flag the saving state when a prompt is due, then save the color
            2 -> {
                // Example: feature on, logged out and no first color saved gives true, so
                // savingFlow becomes true and enabled false before saving; any other case runs
                // only the save.
                val shouldPrompt = viewModel.shouldPrompt()
                
                if (shouldPrompt) {
                    val savingFlow = viewModel.savingFlow
                    while (true) {
                        val current = savingFlow.value
                        val updated = savingFlow.compareAndSet(current, true)
                        if (updated) break
                    }
                    viewModel.sessionStore.setEnabled(false)
                }
                
                viewModel.saveColor(color)
            }

            // Remove the color from the favorites
            else -> {
                // This branch changes neither savingFlow nor the session store flags.
                viewModel.apiClient.database.removeFavorites(listOf(color.identifier))
            }
        }
    }
}
