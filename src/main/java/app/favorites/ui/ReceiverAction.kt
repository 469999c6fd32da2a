/*
 * Runs one of several view-model actions picked by an integer kind against an untyped receiver.
 * Kinds 0 and 2 dismiss the sign-in prompt and kind 1 signs in, each launched on the
 * SavedColorsViewModel's scope.
 */
package app.favorites.ui

import androidx.lifecycle.viewModelScope
import app.account3.AccountViewModel
import kotlinx.coroutines.launch

class ReceiverAction(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // Any other kind reloads an AccountViewModel. The receiver's type must match the kind, or
        // the cast throws.
        when (kind) {
            0 -> (receiver as SavedColorsViewModel).viewModelScope.launch { (receiver as SavedColorsViewModel).dismissSignInPrompt() }
            1 -> (receiver as SavedColorsViewModel).viewModelScope.launch { (receiver as SavedColorsViewModel).signIn() }
            2 -> (receiver as SavedColorsViewModel).viewModelScope.launch { (receiver as SavedColorsViewModel).dismissSignInPrompt() }
            else -> (receiver as AccountViewModel).reload()
        }
    }
}
