/*
 * Draws a tip as full-width text on a rounded card, in the instruction text colour.
 */
package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.CardBackground
import app.theme.InstructionTextColor

/** A tip under a step's instructions, on a card, [padding] inside it. */
@Composable
fun TipText(text: String, padding: Dp) {
    // Modifier order sets the layout: the 24 dp side padding comes before the background, so the
    // card stops 24 dp from each edge, and the caller's padding comes after it, inside the card.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(CardBackground, RoundedCornerShape(8.dp))
            .padding(padding),
        style = AppTypography.bodyMedium.copy(color = InstructionTextColor),
    )
}
