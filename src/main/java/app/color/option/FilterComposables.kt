/*
 * Draws an interior/exterior filter selector with a sliding highlight pill and supplies plain
 * helpers that map experiences to options and filter toggle lists. Each public row or panel goes
 * through optionContainer, which places a leading caption (the availability text or a label with
 * info icon) and then filterSelector in a wrapping row. filterSelector owns two pieces of
 * remembered state shared with its children: a width that each filterOption writes after layout
 * and that drawSelectionPill reads, and a flag that stays false until the first pill offset
 * animation ends. While that flag is false, pill moves and label colour changes are instant; after
 * it they take 250 ms.
 */
package app.color.option

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdarex.diy.R
import app.theme.AppTypography
import app.theme.PillColor
import app.theme.SelectedTextColor
import app.theme.SelectorBackground
import app.theme.TextColor
import app.ui.modifier.clickableAction
import app.colors.ToggleState
import app.experience.ExteriorExperience
import app.experience.InteriorExperience
import app.experience.UnknownExperience
import app.experience.VisualizationExperience
import java.util.Locale

/**
 * Kept in one value so the filterRow overload without an info callback puts the availability
 * caption ahead of the selector.
 */
private val defaultContent: @Composable () -> Unit = { showAvailabilityText() }

@Composable
fun drawSelectionPill(
    optionWidth: MutableState<Dp>,
    offsetDp: Dp,
    shape: RoundedCornerShape,
    color: Color,
) {
    // Nothing is drawn until a label has reported its width, so the pill never shows at zero size
    // before the first layout pass.
    if (optionWidth.value > 0.dp) {
        // The offset lambda turns the dp offset into pixels at placement time, and fillMaxHeight
        // relies on the parent's intrinsic height to match the labels.
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetDp.roundToPx(), 0) }
                .width(optionWidth.value)
                .fillMaxHeight()
                .clip(shape)
                .background(color, shape),
        )
    }
}

@Composable
fun showAvailabilityText() {
    val availabilityText = stringResource(R.string.full_color_details_availability)
    Text(
        text = availabilityText,
        style = AppTypography.title.copy(
            color = TextColor,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
        ),
    )
}

@Composable
fun filterRow(contentPadding: PaddingValues, selectedOption: LocationOption, onOptionSelected: (LocationOption) -> Unit) {
    // The availability caption leads the selector, and this overload shows no info icon.
    optionContainer(
        contentPadding = contentPadding,
        selectedOption = selectedOption,
        onOptionSelected = onOptionSelected,
        content = defaultContent,
    )
}

/** The filter under its label and info icon (adapters/ComposeLambda.kt kind 4); the icon runs [onInfoClick]. */
@Composable
fun filterRow(contentPadding: PaddingValues, selectedOption: LocationOption, onOptionSelected: (LocationOption) -> Unit, onInfoClick: () -> Unit) {
    // Builds the same layout as optionPanel.
    optionContainer(contentPadding, selectedOption, onOptionSelected) { showFilterLabelAndInfo(onInfoClick) }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun optionContainer(
    contentPadding: PaddingValues,
    selectedOption: LocationOption,
    onOptionSelected: (LocationOption) -> Unit,
    content: @Composable () -> Unit,
) {
    // FlowRow lets the selector wrap below the caption when the width can't hold both side by
    // side.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalArrangement = Arrangement.Center,
    ) {
        content()
        filterSelector(selectedOption, onOptionSelected)
    }
}

@Composable
fun showFilterLabelAndInfo(onInfoClick: () -> Unit) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val titleText = stringResource(R.string.filter_by_label)
        Text(
            text = titleText,
            style = AppTypography.title.copy(
                color = TextColor,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
            ),
        )
        Icon(
            painter = painterResource(R.drawable.ic_action),
            contentDescription = "samples information",
            modifier = Modifier
                .clickableAction { onInfoClick() }
                .padding(8.dp),
            tint = TextColor,
        )
    }
}

@Composable
fun filterSelector(
    selectedOption: LocationOption,
    onOptionSelected: (LocationOption) -> Unit,
) {
    // The Int form of RoundedCornerShape takes a percent, so each corner's radius is 47 percent of
    // the shorter side.
    val pillShape = RoundedCornerShape(47)
    val pillColor = PillColor
    val selectedTextColor = SelectedTextColor
    // This order sets the pill slots: Interior is index 0 and sits at the left, and Exterior is
    // index 1.
    val options = listOf<LocationOption>(Interior.INSTANCE, Exterior.INSTANCE)
    // An option equal to neither entry gives -1, which moves the pill one width to the left of the
    // row.
    val selectedIndex = options.indexOf(selectedOption)
    val optionWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Passed down to each label so its colour change follows the same instant-then-animated rule
    // as the pill.
    val isAnimating = remember { mutableStateOf(false) }
    // For example, with a reported width of 96 dp, Exterior gives an offset of 96 dp and Interior
    // gives 0 dp.
    val pillOffset = optionWidth.value * selectedIndex
    // The first placement jumps into position; later changes are animated.
    val animatedOffset = animateDpAsState(
        targetValue = pillOffset,
        animationSpec = if (isAnimating.value) tween(250) else tween(0),
        label = "pill_offset",
        finishedListener = { isAnimating.value = true },
    )

    // IntrinsicSize.Min gives the box the labels' height, so the pill's fillMaxHeight matches
    // them. The clip and background draw the track behind both options.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .clip(pillShape)
            .background(SelectorBackground, pillShape),
    ) {
        // It is emitted before the Row so the pill is drawn underneath the label text.
        drawSelectionPill(optionWidth, animatedOffset.value, pillShape, pillColor)
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every label writes into the same width state, so the pill takes whichever label's
            // width was reported last.
            for (option in options) {
                filterOption(
                    selectedOption = selectedOption,
                    option = option,
                    activeColor = selectedTextColor,
                    inactiveColor = pillColor,
                    animating = isAnimating,
                    density = density,
                    pillWidth = optionWidth,
                    shape = pillShape,
                    onOptionSelected = onOptionSelected,
                )
            }
        }
    }
}

@Composable
fun optionPanel(
    contentPadding: PaddingValues,
    selectedOption: LocationOption,
    onOptionSelected: (LocationOption) -> Unit,
    onInfoClick: () -> Unit,
) {
    // Shows the label and info icon ahead of the selector.
    optionContainer(
        contentPadding = contentPadding,
        selectedOption = selectedOption,
        onOptionSelected = onOptionSelected,
        content = { showFilterLabelAndInfo(onInfoClick) },
    )
}

@Composable
fun filterOption(
    selectedOption: LocationOption,
    option: LocationOption,
    activeColor: Color,
    inactiveColor: Color,
    animating: MutableState<Boolean>,
    density: Density,
    pillWidth: MutableState<Dp>,
    shape: RoundedCornerShape,
    onOptionSelected: (LocationOption) -> Unit,
) {
    // Selection uses LocationOption equality, not position in the list.
    val isSelected = selectedOption == option
    // Unselected labels use the pill colour and the selected one uses the selected-text colour, so
    // text on the pill stays readable.
    val textColor = animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        animationSpec = if (animating.value) tween(250) else tween(0),
    )
    // Locale.ROOT keeps the upper-casing the same whatever the device language is.
    val labelText = stringResource(option.nameRes).uppercase(Locale.ROOT)

    Text(
        text = labelText,
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                pillWidth.value = with(density) { coordinates.size.width.toDp() }
            }
            .clip(shape)
            .clickableAction { onOptionSelected(option) }
            .padding(horizontal = 24.dp, vertical = 8.dp),
        style = AppTypography.label.copy(
            color = textColor.value,
            fontWeight = FontWeight.Black,
            letterSpacing = 1.sp,
        ),
    )
}

/**
 * When the state is disabled, the input list is returned unchanged. Exterior keeps expanded
 * entries, and any other selected type, including Interior, keeps the active ones.
 */
fun filterByState(
    list: List<ToggleState>,
    state: PaintAvailabilityFilterState,
): List<ToggleState> {
    if (!state.isEnabled) return list
    return when (state.selectedFilterType) {
        Exterior.INSTANCE -> list.filter { it.isExpanded() }
        else -> list.filter { it.isActive() }
    }
}

/**
 * Only an exterior experience maps to Exterior. Interior and every other experience fall back to
 * Interior.
 */
fun toFilterType(visualization: VisualizationExperience): LocationOption {
    return when (visualization) {
        is ExteriorExperience -> Exterior.INSTANCE
        is InteriorExperience -> Interior.INSTANCE
        else -> Interior.INSTANCE
    }
}
