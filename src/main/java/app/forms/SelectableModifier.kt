/*
 * Builds a full-width bordered modifier whose border color and width come from the primary,
 * selected and error flags.
 */
package app.forms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorDefaults

class SelectableModifier(private val isPrimary: Boolean, private val isSelected: Boolean, private val isError: Boolean) :
  @Composable (Modifier) -> Modifier {
  @Composable
  override operator fun invoke(modifier: Modifier): Modifier {
    val container = modifier.fillMaxWidth()
    val borderStroke = BorderStrokeDefaults.of(2)
    val border = BorderHelper.stroke(
      color = when {
      isPrimary -> ColorDefaults.primary
      isSelected -> ColorDefaults.accent
      isError -> ColorDefaults.accent
      else -> ColorDefaults.outline },
      width = when {
      // An error-only field gets the accent color but keeps the thin 1.5 width.
      isPrimary || isSelected -> 3f
      else -> 1.5f }
    )
    return container.border(width = border.width, brush = border.brush, shape = borderStroke)
  }
}
