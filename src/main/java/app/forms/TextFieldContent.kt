/*
 * Composable border-scope body for a text field that picks its layout from the option list. The
 * text style depends on whether the field is enabled. With no items it shows the title as plain
 * text plus a helper line. Otherwise it hands everything to a search field with options.
 */
package app.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.color2.searchField
import app.focus.ViewRequester
import app.forms2.asSensitive
import app.layout.BorderScope
import app.math.MathUtils
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.lambda.TextBlock

/**
 * Encapsulates the text field body rendering with hint and input handling.
 */
class TextFieldContent(private val isEnabled: Boolean, private val items: List<String>, private val title: String, private val subtitle: String, private val hint: String, private val textColor: ViewRequester, private val state: MutableState<Boolean>, private val onSelect: (String) -> Unit, private val onDismiss: (String?) -> Unit, ) :
  @Composable BorderScope.() -> Unit {
  @Composable
  override fun BorderScope.invoke() {
    // Enabled fields use the primary color and disabled ones a disabled color, at 16 size on a 24
    // line height.
    val resolvedTextStyle = AppTypography.bodyText.copy(
      color = if (isEnabled) ColorDefaults.primary else ColorDefaults.disabled,
      fontSize = MathUtils.toSp(16),
      lineHeight = MathUtils.toSp(24),
    )

    if (items.isEmpty()) {
      Box(Modifier.fillMaxWidth()) {
        TextBlock(text = title, style = resolvedTextStyle, modifier = Modifier.asSensitive())

        // The subtitle appears as helper text only while the title is empty.
        HelperText(isVisible = title.isEmpty(), content = subtitle, null)
      }
    } else {
      // The boolean state is passed as onValueChange, and selection and dismissal go straight to
      // the caller's callbacks.
      searchField(
        text = title,
        subtitle = subtitle,
        hint = hint,
        textColor = textColor,
        textStyle = resolvedTextStyle,
        items = items,
        onValueChange = state,
        onSelect = onSelect,
        onDismiss = onDismiss,
      )
    }
  }
}
