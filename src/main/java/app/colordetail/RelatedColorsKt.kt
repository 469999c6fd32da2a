/*
 * Draws the related-colors part of a color detail screen in Compose. relatedColorsContent shows a
 * two-tab row when both the coordinating and similar lists have entries, a single titled section
 * when only one does, and only spacing when both are empty. Each list that is drawn, including the
 * one in colorSheet, goes through animatedColorList. That function cross-fades between two
 * colorList renderings depending on whether any item is loading, and this decides which tap
 * callback the rows receive. The selected tab index is remembered state local to
 * relatedColorsContent.
 */
package app.colordetail

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdarex.diy.R
import app.colors.BasicColorDetails
import app.colors.ColorDetailsPageModel
import app.theme.AppTypography
import app.theme.ColorDefaults

val sampleColors = listOf(
    BasicColorDetails("SW1111", Color(0xFFEDEAE5), "Snowbound", false, false),
    BasicColorDetails("SW9999", Color.Black, "Morris Room Gray", true, false),
    BasicColorDetails("SW3333", Color(0xFF9CB0B3), "Aqua-Sphere", false, false)
)

/**
 * Height of the strip colorList draws between rows.
 */
val dividerThickness = 2.dp
const val swatchSize = 68F

/**
 * Wraps animatedColorList in a card with 6dp corners and high contrast off, so dividers are light
 * gray; onClick handles taps once loading is done and onSnapTo handles taps while any item is
 * loading.
 */
@Composable
fun colorSheet(
    colorList: List<BasicColorDetails>,
    onClick: (color: BasicColorDetails) -> Unit,
    onSnapTo: (color: BasicColorDetails) -> Unit
) {
    Card(shape = RoundedCornerShape(6.dp)) {
        animatedColorList(colorList, false, onClick, onSnapTo)
    }
}


/**
 * Draws one square-cornered card per item showing its name, and tapping a card passes that item to
 * onClick; only the bottom corners of the whole column are rounded. For example, three items give
 * two dividers, and an empty list gives an empty column.
 */
@Composable
fun colorList(colorList: List<BasicColorDetails>, onClick: (color: BasicColorDetails) -> Unit, highContrastMode: Boolean) {
    Column(modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 6.dp, bottomStart = 6.dp))) {
        colorList.forEachIndexed { index, colorsItem ->
            val lastElementIndex = colorList.size - 1
            Card(onClick = { onClick(colorsItem) }, shape = RoundedCornerShape(0.dp)) {
                Text(text = colorsItem.name)
            }

            // Divider between rows, none after the last one
            if (index != lastElementIndex) {
                Box(
                    Modifier.fillMaxWidth()
                        .height(dividerThickness)
                        .background(color = if (highContrastMode) Color.Black else Color.LightGray)
                )
            }
        }
    }
}


/**
 * Shows an uppercased header from the string resource, tinted with titleTextColor, above a list
 * clipped to rounded top corners.
 */
@Composable
fun colorSection(
    @StringRes title: Int,
    highContrastMode: Boolean,
    titleTextColor: Color,
    relatedColors: List<BasicColorDetails>,
    onFocusedColorToggled: (color: BasicColorDetails) -> Unit,
    navigateToColorDetailPage: (color: BasicColorDetails) -> Unit) {
    Text(
        text = stringResource(title).uppercase(),
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        color = titleTextColor,
        letterSpacing = 1.5.sp,
        style = AppTypography.typography.sectionHeader
    )

    Column(modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))) {
        // Order matters: navigateToColorDetailPage becomes the more-details callback and
        // onFocusedColorToggled the swatch callback used while loading.
        animatedColorList(relatedColors, highContrastMode, { navigateToColorDetailPage(it) }, onFocusedColorToggled)
    }
}

@Composable
fun relatedColorsContent(
    uiState: ColorDetailsPageModel,
    @StringRes coordinatingHeaderId: Int,
    coordinatingColors: List<BasicColorDetails>,
    @StringRes similarHeaderId: Int,
    similarColors: List<BasicColorDetails>,
    navigateToColorDetailPage: (color: BasicColorDetails) -> Unit,
    onFocusedColorToggled: (color: BasicColorDetails) -> Unit
) {
    // Tabs only when both lists have entries; exactly one non-empty list gets a plain section;
    // both empty draws nothing here but the trailing spacer.
    if (coordinatingColors.isNotEmpty() && similarColors.isNotEmpty()) {
        Spacer(modifier = Modifier.padding(12.dp))
        val showGradient = uiState.showGradient
        val titleTextColor = uiState.getSolidColor()
        // remember keeps the index across recompositions but not once this branch leaves
        // composition; 0 selects the coordinating tab first.
        val selectedItem = remember { mutableIntStateOf(0) }
        val context = LocalContext.current
        // Tab order fixes the index meaning: 0 is coordinating, 1 is similar.
        val tabItems = listOf(
            context.getString(R.string.coordinating_header),
            context.getString(R.string.similar_header)
        )
        // Gradient mode switches both the container and the indicator colors to their gradient
        // variants.
        val tabContainerColor = if (showGradient) {
            ColorDefaults.tabContainerGradient
        } else ColorDefaults.tabContainer

        val indicatorColor = if (showGradient) {
            ColorDefaults.tabIndicatorGradient
        } else ColorDefaults.tabIndicator

        TabRow(
            selectedTabIndex = selectedItem.intValue,
            modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)).height(56.dp),
            containerColor = tabContainerColor,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedItem.intValue]),
                    color = indicatorColor
                )
            },
            tabs = {
                tabItems.forEachIndexed { index, tabTitle ->
                    Tab(
                        selected = selectedItem.intValue == index,
                        onClick = { selectedItem.intValue = index },
                        text = { Text(text = tabTitle, color = titleTextColor) }
                    )
                }
            }
        )

        // Index 0 shows coordinating colors; any other value shows similar colors.
        if (selectedItem.intValue == 0) {
            /*** Coordinating Colors **/
            animatedColorList(coordinatingColors, uiState.showGradient, { navigateToColorDetailPage(it) }, onFocusedColorToggled)
        } else {
            /*** Similar Colors **/
            animatedColorList(similarColors, uiState.showGradient, { navigateToColorDetailPage(it) }, onFocusedColorToggled)
        }
    } else if (similarColors.isNotEmpty() && coordinatingColors.isEmpty()){
        colorSection(similarHeaderId, uiState.showGradient, uiState.getSolidColor(), similarColors, onFocusedColorToggled, navigateToColorDetailPage)
    } else if (similarColors.isEmpty() && coordinatingColors.isNotEmpty()) {
        colorSection(coordinatingHeaderId, uiState.showGradient, uiState.getSolidColor(), coordinatingColors, onFocusedColorToggled, navigateToColorDetailPage)
    }

    // Drawn in every case, including when both lists are empty.
    Spacer(modifier = Modifier.fillMaxWidth().padding(16.dp))
}

@Composable
fun animatedColorList(
    relatedColors: List<BasicColorDetails>,
    highContrastMode: Boolean,
    onMoreDetailsClicked: (color: BasicColorDetails) -> Unit,
    onSwatchClicked: (color: BasicColorDetails) -> Unit
) {
    Column {
        // True while any of the colors in the list is still loading
        val uiState = when {
            relatedColors.isNotEmpty() -> relatedColors.any { it.isLoading }
            else -> false
        }
        // When the loading flag flips, the old and new lists fade out and in at the same time; the
        // label only names the animation for tooling.
        AnimatedContent(
            targetState = uiState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "RelatedColors Content"
        ) { isLoading ->
            if (isLoading) {
                // While loading, taps go to onSwatchClicked instead of opening details.
                colorList(relatedColors, onSwatchClicked, highContrastMode)
            } else {
                colorList(relatedColors, onMoreDetailsClicked, highContrastMode)
            }
        }
    }
}
