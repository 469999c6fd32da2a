// Stand-in for the Glassbox session-recording SDK's Compose modifiers (not served here; see
// stubs/com/soltefen/mobile/): a paragraph's modifier, which records nothing.
package app.modifiers

import androidx.compose.ui.Modifier

object ModifierExtensions {
    @JvmStatic
    fun paragraphTextModifier(modifier: Modifier): Modifier = modifier
}
