/*
 * Shared Compose building blocks for screens: top app bars, icon buttons, headings and a
 * scroll-driven reveal. RevealContent writes its content's measured height into a MutableIntState,
 * and NavigationScreen compares the screen's ScrollState.value against that height to pick the bar
 * color. ScrollBundle.isOverLimit makes the same comparison, which decides whether TitledSection
 * shows its title and whether NavigationScreen shows caller actions. NavigationScreen renders
 * through TopBar, which derives its shadow depth from the zIndex it is given.
 */
package app.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import components.AppDivider as HorizontalSeparator
import theme.AppColors
import app.theme.AppTypography

/**
 * Empty composables used as default slot content, so callers may leave those slots unset.
 */
val placeholderContent: @Composable () -> Unit = {}
val fallbackContent: @Composable () -> Unit = {}

@Composable
fun Text(textRes: Int) {
    // The named argument title selects the overload below rather than Material's Text, so the
    // string is shown with no line limit.
    Text(title = stringResource(textRes))
}

@Composable
fun Text(title: String, maxLines: Int = Int.MAX_VALUE) {
    // The named argument text resolves to Material's Text, not to this function, so there is no
    // recursion; with the default Int.MAX_VALUE the ellipsis never applies.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = AppTypography.typography.bodyMedium.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun IconActionButton(modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The modifier goes on the icon, not on the button, so it sizes or offsets only the glyph
        // inside the touch target.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null, modifier = modifier)
    }
}

@Composable
fun TextAction(
    iconRes: Int,
    title: String,
    color: Color,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        // The title is used only as the content description for accessibility and is never drawn.
        Icon(painter = painterResource(iconRes), contentDescription = title, tint = color)
    }
}

@Composable
fun ColorButton(
    color: Color,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = color)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionTopBar(
    titleRes: Int,
    action: TopBarAction,
    containerColor: Color = AppColors.Background,
    contentColor: Color = Color.Black,
    elevation: Dp = 6.dp,
    zIndex: Float = 1f,
    onClick: () -> Unit,
    navigationAction: TopBarAction? = null
) {
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    // The action button gets onClick, but the navigation button is given no click handler here.
    TopAppBar(
        title = { Text(text = stringResource(titleRes), color = contentColor) },
        modifier = Modifier.shadow(elevation).zIndex(zIndex),
        navigationIcon = {
            navigationAction?.let { TopBarActionButton(action = it, color = contentColor) }
        },
        actions = { TopBarActionButton(action = action, color = contentColor, onClick = onClick) },
        colors = colors
    )
}

@Composable
fun TitledSection(
    title: String,
    titleScrollState: ScrollBundle,
    content: @Composable () -> Unit = placeholderContent
) {
    // The title replaces the content once scrolling reaches the threshold, for example at scroll
    // 120 with threshold 120.
    if (titleScrollState.isOverLimit()) {
        Text(title = title)
    } else {
        content()
    }
}

@Composable
fun RevealContent(
    revealTitleThreshold: MutableIntState,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.onGloballyPositioned { revealTitleThreshold.intValue = it.size.height }
    ) {
        content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopBar(
    navigationAction: TopBarAction,
    title: @Composable () -> Unit
) {
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.Background)
    TopAppBar(
        title = { title() },
        navigationIcon = { TopBarActionButton(action = navigationAction) },
        colors = colors
    )
    // The separator sits under the bar in the caller's layout, not inside the TopAppBar.
    HorizontalSeparator(color = AppColors.Divider)
}

@Composable
fun TextLink(
    textRes: Int,
    onClick: () -> Unit
) {
    val title = stringResource(textRes)

    Text(
        text = title,
        modifier = Modifier
            .padding(16.dp)
            .clickable { onClick() },
        textAlign = TextAlign.Center,
        style = AppTypography.typography.labelMedium.copy(
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    contentColor: Color,
    containerColor: Color,
    actions: @Composable () -> Unit,
    title: @Composable () -> Unit,
    zIndex: Float,
    navigationIcon: @Composable () -> Unit
) {
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
    // A raised bar always casts a 6.dp shadow
    val elevation = if (zIndex > 0f) 6.dp else zIndex.dp
    // NavigationScreen passes only 1f or 0f, giving a 6.dp shadow or none.
    TopAppBar(
        title = { title() },
        modifier = Modifier.shadow(elevation).zIndex(zIndex),
        navigationIcon = { navigationIcon() },
        actions = { actions() },
        colors = colors
    )
}

@Composable
fun NavigationScreen(
    navController: NavController,
    scrollState: ScrollState? = null,
    revealTitleThreshold: MutableIntState? = null,
    showBackButton: Boolean = false,
    showActions: Boolean = true,
    elevated: Boolean = true,
    changeColorOnScroll: Boolean = false,
    containerColor: Color = AppColors.Background,
    scrolledContainerColor: Color = AppColors.Background,
    contentColor: Color = Color.Black,
    titleScrollState: ScrollBundle? = null,
    onActionClick: () -> Unit = {},
    onBackClick: () -> Unit = { navController.popBackStack() },
    actions: @Composable () -> Unit = fallbackContent,
    title: @Composable () -> Unit
) {
    // Starts from the first containerColor and keeps it across recompositions; only the scroll
    // effect below ever reassigns it.
    val currentContainerColor = remember { mutableStateOf(containerColor) }
    if (changeColorOnScroll) {
        // Switches the bar color once the content is scrolled past the threshold
        LaunchedEffect(scrollState?.value, revealTitleThreshold?.intValue) {
            val scrolledPast = scrollState != null && revealTitleThreshold != null &&
                scrollState.value >= revealTitleThreshold.intValue
            currentContainerColor.value = if (scrolledPast) scrolledContainerColor else containerColor
        }
    }
    TopBar(
        contentColor = contentColor,
        containerColor = currentContainerColor.value,
        actions = {
            if (titleScrollState == null || titleScrollState.isOverLimit()) {
                actions()
            }
            if (showActions) {
                ColorButton(color = contentColor, onClick = onActionClick)
            }
        },
        title = { title() },
        zIndex = if (elevated) 1f else 0f,
        navigationIcon = {
            if (showBackButton) {
                ColorButton(color = contentColor, onClick = onBackClick)
            }
        }
    )
}

fun ScrollBundle.isOverLimit(): Boolean {
    // The comparison is inclusive, so reaching the threshold exactly already counts as over the
    // limit.
    return this.scrollState.value >= this.revealThreshold
}
