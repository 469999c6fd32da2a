/*
 * Renders a sheet page of product cards. It has a header card whose title and close action depend
 * on isSamples and sheetState, then a scrolling column of image cards built by ColorChipItem.
 * AboutScreen logs a screen view once per sheetState value and styles the status bar when a window
 * is available. It then always composes the color chip card, and adds the peel-and-stick card only
 * when isSamples is true. chipContent and peelContent fill each card's trailing slot and are both
 * empty.
 */
package about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.ui.components.ButtonStyles
import app.ui.components.TextClickAction
import app.ui.components.Widgets
import com.bumptech.glide.e_2
import com.evdarex.diy.R
import kotlinx.coroutines.launch

/**
 * An empty composable used as the color chip card's trailing slot, so that header row ends with
 * nothing after the weighted spacer.
 */
val chipContent: @Composable () -> Unit = {}

val peelContent: @Composable () -> Unit = {}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(
    isSamples: Boolean,
    sheetState: SheetState?,
    logScreenView: () -> Unit,
) {
    // A scope tied to this composition. The close action launches here because SheetState.hide is
    // a suspend function and cannot be called from a click lambda.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on sheetState, so logScreenView runs on first composition and again only when a
    // different sheetState instance is passed, not on every recomposition.
    LaunchedEffect(sheetState) {
        logScreenView()
    }

    // Status bar styling is applied only when this call returns non-null. A null result skips it,
    // and the rest of the screen still renders.
    val window = e_2.A()
    if (window != null) {
        e_2.y(window, ColorDefaults.statusBar, true)
    }
    Column(Modifier.background(ColorDefaults.screenBackground)) {
        // The header title follows isSamples. onBack is a remembered no-op, so only the trailing
        // close icon acts. If sheetState is null, the launched coroutine does nothing and the icon
        // has no effect.
        Widgets.showCard(
            if (isSamples) R.string.about_samples_title else R.string.about_color_chips_title,
            ButtonStyles.Outlined,
            onBack = remember { {} },
            trailingIcon = TextClickAction(
                R.drawable.ic_close_dropcloth,
                R.string.cd_navigate_back,
                remember(coroutineScope, window, sheetState) {
                    { coroutineScope.launch { sheetState?.hide() } }
                },
            ),
        )
        // Fills the remaining space and scrolls vertically, so both cards stay reachable when they
        // are taller than the available height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ColorChipItem(
                image = painterResource(R.drawable.chip_small),
                icon = painterResource(R.drawable.ic_color_chip),
                title = stringResource(R.string.color_chip),
                subtitle = stringResource(R.string.learn_more_color_chip),
                content = chipContent,
            )
            Spacer(Modifier.height(12.dp))
            // The peel-and-stick card appears only for samples. In the color chips view, the
            // column holds just the color chip card.
            if (isSamples) {
                ColorChipItem(
                    image = painterResource(R.drawable.peel_and_stick_strip),
                    icon = painterResource(R.drawable.ic_peel_and_stick),
                    title = stringResource(R.string.peel_and_stick),
                    subtitle = stringResource(R.string.learn_more_peel_and_stick),
                    content = peelContent,
                )
            }
        }
    }
}

/**
 * Stacks a full-width image over a body in the card color: a header row of icon, title and content
 * slot, then the subtitle.
 */
@Composable
private fun ColorChipItem(
    image: Painter,
    icon: Painter,
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
) {
    // Clipping the whole column rounds the image's top corners and the body's bottom corners as
    // one shape.
    Column(Modifier.clip(RoundedCornerShape(10.dp))) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // A 16dp divider in the card background color works as top spacing for the body rather
        // than as a visible line.
        HorizontalDivider(thickness = 16.dp, color = ColorDefaults.cardBackground)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorDefaults.cardBackground)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = icon, contentDescription = null)
            Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp),
                style = AppTypography.headlineMedium.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // This weighted spacer takes the leftover width, pushing content() to the row's end
            // whatever the title length.
            Spacer(Modifier.weight(1f))
            content()
        }
        // The 60dp start inset, against the header row's 16dp, indents the subtitle past the icon
        // column.
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorDefaults.cardBackground)
                .padding(start = 60.dp, end = 16.dp, bottom = 20.dp),
            textAlign = TextAlign.Left,
            style = AppTypography.bodyLarge.copy(fontSize = 14.sp),
        )
    }
}
