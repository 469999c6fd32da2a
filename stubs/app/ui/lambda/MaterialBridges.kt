package app.ui.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/** Bridges for renamed library names: Material 3's Button, ButtonDefaults, Icon and Text. */
typealias MaterialButtonDefaults = ButtonDefaults

@Composable
fun MaterialButton(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick, modifier, shape = shape, colors = colors, contentPadding = contentPadding, content = content)

@Composable
fun MaterialIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(painter, contentDescription, modifier, tint)

@Composable
fun MaterialText(text: String, style: TextStyle) = Text(text, style = style)
