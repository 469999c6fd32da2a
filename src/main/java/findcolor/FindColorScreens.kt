/*
 * Stateless Compose pieces for the find-a-color landing screen: a large title and two white,
 * tappable cards. cameraButton and externalLinkButton share one card layout, an icon followed by a
 * text block, and differ only in the icon, the default bottom gap and the text block, which comes
 * from colorIdeasCard or vccCard. Callers supply the click handler, and nothing here holds state.
 */
package findcolor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

object FindColorScreens {

    @Composable
    fun findColorTitle() {
        // The line height equals the 40 sp font size, so wrapped title lines get no extra spacing.
        Text(
            text = stringResource(R.string.find_a_color_title),
            modifier = Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 24.dp),
            textAlign = TextAlign.Start,
            lineHeight = 40.sp,
            style = AppTypography.bodyStyle.copy(
                color = ColorDefaults.primaryText,
                fontSize = 40.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }

    @Composable
    fun cameraButton(bottomPadding: Dp = 12.dp, onClick: () -> Unit) {
        // Both paddings come before clickable, so the 16 dp side margins and the bottom gap do not
        // respond to taps and only the card area reacts; moving clickable to the front would make
        // the margins tappable too.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = bottomPadding)
                .fillMaxWidth()
                .clickable { onClick() },
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // With a null contentDescription, accessibility services skip the icon, so the
                // text beside it is the only label read out.
                Icon(
                    painter = painterResource(id = R.drawable.ic_camera_outlined_32),
                    contentDescription = null,
                )
                colorIdeasCard()
            }
        }
    }

    @Composable
    fun colorIdeasCard() {
        // Only the 12 dp start inset separates the text from the icon; the other edges rely on the
        // Row's 16 dp padding.
        Column(
            modifier = Modifier.padding(
                start = 12.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
        ) {
            Text(
                text = stringResource(R.string.color_ideas_card_title),
                style = AppTypography.bodyStyle.copy(
                    color = ColorDefaults.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                )
            )
            Text(
                text = stringResource(R.string.color_ideas_card_subtitle),
                style = AppTypography.labelStyle.copy(
                    color = ColorDefaults.secondaryText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
            )
        }
    }

    @Composable
    fun vccCard() {
        // The start inset here is 4 dp against 12 dp in colorIdeasCard, so this text sits closer
        // to its icon, and there is a title with no subtitle.
        Column(modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)) {
            Text(
                text = stringResource(R.string.vcc_card_title),
                style = AppTypography.bodyStyle.copy(
                    color = ColorDefaults.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                ),
            )
        }
    }

    @Composable
    fun externalLinkButton(bottomPadding: Dp = 24.dp, onClick: () -> Unit) {
        // Same layout and modifier order as cameraButton, with a 24 dp default bottom gap.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = bottomPadding)
                .fillMaxWidth()
                .clickable { onClick() },
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_external_link),
                    contentDescription = null,
                )
                vccCard()
            }
        }
    }
}
