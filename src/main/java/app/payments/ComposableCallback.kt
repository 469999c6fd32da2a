/*
 * A stored composable lambda that passes its constructor arguments on to ClickableWebView each
 * time it is invoked.
 */
package app.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes [ClickableWebView] with the captured arguments.
 */
class ComposableCallback(val content: () -> Unit, private val label: String, private val modifier: Modifier, private val colors: ButtonColors, private val shape: ButtonShape, private val elevation: Float, private val enabled: Boolean, ) :
  @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ClickableWebView(
      onClick = content,
      labelRes = label,
      modifier = modifier,
      colors = colors,
      shape = shape,
      elevation = elevation,
      enabled = enabled,
    )
  }
}
