/*
 * Two Compose buttons: a full-width Material button with an icon before its label, and an
 * icon-only button, tinted by the caller, that opens a colour's details.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** A wide button with an icon before its text. */
@Composable
fun IconTextButton(modifier: Modifier = Modifier, text: String, icon: Painter, onClick: () -> Unit) {
    // fillMaxWidth is chained onto the caller's modifier, so this button always fills the width it
    // is given.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text beside the icon already labels the button, so the icon gets no description
            // of its own.
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(text)
        }
    }
}

/** Opens the colour's detail page; drawn in [contentColor]. */
@Composable
fun ColorDetailsButton(contentColor: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The icon is the only content here, so it carries the string resource as its description.
        Icon(painterResource(R.drawable.ic_action), contentDescription = stringResource(R.string.full_color_details), tint = contentColor)
    }
}
