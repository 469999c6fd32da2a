package app.modifiers

import androidx.compose.ui.Modifier

/** Modifiers the app's screens share. */
object ModifierExtensions {
    /** A paragraph of body text (the order confirmation's): it takes the modifier as it is given. */
    fun paragraphTextModifier(modifier: Modifier): Modifier = modifier
}
