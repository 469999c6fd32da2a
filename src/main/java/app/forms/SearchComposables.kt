/*
 * Builds Compose form widgets: a single-line search text field with clear and error icons, a field
 * that lists selectable text items, a helper and counter line shown under fields, and wrappers
 * that add a title or a labelled section. SearchTextField keeps focus, edited and has-text flags
 * in remembered state and shares the last two with TrailingIcons, which decides whether the clear
 * icon appears and resets both flags when text is cleared. Each field picks its border colour and
 * width from its error, focus and content state, then ends with CounterLabel, which shows an error
 * message in place of the helper text.
 */
package app.forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.d5_2
import com.evdarex.diy.R
import theme.AccentColor
import app.theme.AppTypography
import theme.BackgroundColor
import theme.ErrorColor
import theme.NeutralColor
import theme.SecondaryTextColor
import theme.SurfaceColor

/**
 * Shows the clear icon only while there is text and the field is either focused or edited. For
 * example, with text present, no focus and edited false, the icon is hidden. Clearing sends ""
 * through onTextChange and lowers both shared flags, so the icon stays hidden until the next
 * accepted edit sets them again.
 */
@Composable
fun TrailingIcons(
    isFocused: Boolean,
    onTextChange: (String) -> Unit,
    showError: Boolean,
    errorDescription: String?,
    edited: MutableState<Boolean>,
    hasText: MutableState<Boolean>
) {
    Row(modifier = Modifier.wrapContentSize().padding(end = 12.dp)) {
        if (hasText.value && (isFocused || edited.value)) {
            ClearIcon(
                tint = AccentColor,
                onClearAction = {
                    onTextChange("")
                    hasText.value = false
                    edited.value = false
                }
            )
        } else {
            // Reached when there is no text, or when the field is neither focused nor edited. As a
            // result, deleting the last character by typing also drops the edited flag on the next
            // composition.
            edited.value = false
        }
        // The error icon follows the clear icon in the row. errorDescription becomes its
        // accessibility text.
        if (showError) {
            Image(
                painter = painterResource(R.drawable.ic_error),
                contentDescription = errorDescription,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

/**
 * Wraps content in a surface with corners rounded by 2 percent. The elevation value sets the width
 * of the border drawn around the content column, and color sets its colour.
 */
@Composable
fun HighlightedSurface(
    color: Color,
    elevation: Dp,
    expandedState: MutableState<Boolean>,
    content: @Composable () -> Unit
) {
    Surface(shape = RoundedCornerShape(2), color = SurfaceColor) {
        Column(modifier = Modifier.border(elevation, color, RoundedCornerShape(2))) {
            content()
        }
    }
}

/**
 * Shows the label, or the hint when the label is empty, above one full-width row per item. A row
 * click goes to onItemClick, and itemIsSelected decides whether that row is drawn in the accent or
 * the neutral colour.
 */
@Composable
fun SelectionField(
    items: List<String>,
    label: String,
    hint: String,
    error: String,
    isSelected: Boolean,
    selectedState: MutableState<Boolean>,
    enabled: Boolean,
    selectedText: String,
    unselectedText: String,
    onClick: () -> Unit,
    itemIsSelected: (String) -> Boolean,
    onItemClick: (String) -> Unit
) {
    // The passed state is not used; the field keeps its own focus state.
    val expanded = remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    Column(
        modifier = d5_2.b(Modifier, 1.0f)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // The expanded flag mirrors the column's focus. onClick fires only when focus is
                // gained, never when it is lost.
                expanded.value = it.isFocused
                if (it.isFocused) onClick()
            }
    ) {
        // Colour priority runs from isSelected to expanded to a non-empty label, and only when
        // none of these holds is the border neutral. For example, isSelected false, expanded false
        // and label "Red" gives the accent colour at 1.5dp. Either isSelected or expanded widens
        // the border to 3dp.
        HighlightedSurface(
            color = if (isSelected) {
                ErrorColor
            } else if (expanded.value) {
                AccentColor
            } else if (label.isNotEmpty()) {
                AccentColor
            } else {
                NeutralColor
            },
            elevation = if (!isSelected && !expanded.value) 1.5.dp else 3.dp,
            expandedState = expanded
        ) {
            Column {
                if (label.isNotEmpty()) {
                    Text(text = label, style = AppTypography.body)
                } else {
                    Text(text = hint, style = AppTypography.body.copy(color = SecondaryTextColor))
                }
                items.forEach { item ->
                    Text(
                        text = item,
                        modifier = Modifier.fillMaxWidth().noRippleClickable { onItemClick(item) },
                        style = AppTypography.body.copy(
                            color = if (itemIsSelected(item)) AccentColor else NeutralColor
                        )
                    )
                }
            }
        }
        // No max is passed, so no counter appears. When isSelected is true, unselectedText shows
        // in error style; otherwise selectedText shows as a caption.
        CounterLabel(
            count = label.length,
            prefix = if (!isSelected) selectedText else "",
            suffix = if (isSelected) unselectedText else ""
        )
    }
}

/**
 * The caller owns value, and every accepted edit is reported back through the callbacks. When
 * content is null, TrailingIcons supplies the clear and error icons.
 */
@Composable
fun SearchTextField(
    value: String,
    label: String,
    onTextChange: (String) -> Unit,
    onClearAction: (String) -> Unit = {},
    maxLength: Int? = null,
    isEnabled: Boolean = false,
    hint: String? = null,
    error: String,
    showError: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    selectedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onFocus: () -> Unit = {},
    content: (@Composable () -> Unit)? = null,
    onFocusChange: (String) -> Unit = {}
) {
    c_2.a(null, null, null)
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val isFocused = remember { mutableStateOf(false) }
    val edited = remember { mutableStateOf(false) }
    // Seeded from the first value only, because remember has no key. After that it changes only
    // through edits made in this field and the clear action.
    val hasText = remember { mutableStateOf(value.isNotEmpty()) }
    // The default trailing icons wrap onTextChange so that clearing also calls onClearAction with
    // the empty string, just as typing the field empty does.
    val trailingContent: @Composable () -> Unit = content ?: {
        TrailingIcons(
            isFocused = isFocused.value,
            onTextChange = { newValue ->
                onTextChange(newValue)
                if (newValue.isEmpty()) onClearAction(newValue)
            },
            showError = showError,
            errorDescription = error,
            edited = edited,
            hasText = hasText
        )
    }
    Column(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)) {
        // The border reads selectedState, which the TextField's focus sets. It does not read
        // isFocused, which the row's focus events set.
        val focused = selectedState.value
        val filled = hasText.value
        Row(
            modifier = Modifier
                .onFocusEvent { isFocused.value = it.isFocused }
                .fillMaxWidth()
                .background(SurfaceColor, RectangleShape)
                .composed {
                    // An error outranks focus and content for the colour. The width is 3dp when
                    // there is an error or focus, so a filled but unfocused field gets an accent
                    // border at 1.5dp.
                    val borderColor = if (showError) {
                        ErrorColor
                    } else if (focused || filled) {
                        AccentColor
                    } else {
                        NeutralColor
                    }
                    border(if (!showError && !focused) 1.5.dp else 3.dp, borderColor, RectangleShape)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An edit longer than maxLength is dropped whole rather than cut. For example, with
            // maxLength 10, pasting 12 characters leaves the value unchanged and fires no
            // callbacks.
            TextField(
                value = value,
                onValueChange = { newValue ->
                    if (maxLength == null || newValue.length <= maxLength) {
                        // The flags are updated before the callbacks run. onClearAction fires only
                        // when the new text is empty, while onFocusChange receives every accepted
                        // value.
                        hasText.value = newValue.isNotEmpty()
                        edited.value = true
                        onTextChange(newValue)
                        if (newValue.isEmpty()) onClearAction(newValue)
                        onFocusChange(newValue)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        // The error is added only while the field is unfocused and the error is
                        // non-empty. For example, label "Name" with error "Required" gives "Name,
                        // Required".
                        contentDescription =
                            if (selectedState.value || error.isEmpty()) label else "$label, $error"
                    }
                    .onFocusChanged {
                        // This state can belong to the caller. It also drives the border width,
                        // the text colour and the accessibility text above.
                        selectedState.value = it.isFocused
                        if (it.isFocused) onFocus()
                    },
                textStyle = AppTypography.body.copy(
                    color = if (showError && !selectedState.value) ErrorColor else SecondaryTextColor,
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                ),
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                shape = RectangleShape,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )
            // Placed after the TextField, which takes the remaining width through its weight of
            // 1f, so the icons sit at the row's end.
            trailingContent()
        }
        // isEnabled is passed as isError, so the count appears only when maxLength is set and
        // isEnabled is false. A shown error replaces the hint text.
        CounterLabel(
            count = value.length,
            max = maxLength,
            isError = isEnabled,
            prefix = hint,
            suffix = if (showError) error else ""
        )
    }
}

/**
 * The content description is a fixed English string that does not come from resources.
 */
@Composable
fun ClearIcon(tint: Color, onClearAction: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.ic_clear),
        contentDescription = "Clear text",
        modifier = Modifier.clickable(onClick = { onClearAction() }),
        tint = tint
    )
}

/**
 * The left box takes all the width the counter does not use. A non-empty suffix replaces the
 * prefix and is drawn in error style, and a null prefix shows empty text. The counter reads, for
 * example, "7 / 20".
 */
@Composable
fun CounterLabel(
    count: Int,
    max: Int? = null,
    isError: Boolean = false,
    prefix: String?,
    suffix: String?
) {
    Row(
        modifier = Modifier.padding(top = 2.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        Box(modifier = Modifier.weight(1f)) {
            if (suffix != null && suffix.isNotEmpty()) {
                Text(
                    text = suffix,
                    style = AppTypography.errorText.copy(
                        color = ErrorColor,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp
                    )
                )
            } else {
                Text(
                    text = prefix ?: "",
                    style = AppTypography.caption.copy(color = SecondaryTextColor)
                )
            }
        }
        // The counter is hidden when isError is set
        if (max != null) {
            if (!isError) {
                Text(
                    text = "$count / $max",
                    style = AppTypography.caption.copy(color = SecondaryTextColor)
                )
            }
        }
    }
}

/**
 * The title is drawn only when show is true, but content is composed in either case.
 */
@Composable
fun OptionalTitle(show: Boolean, title: String, content: @Composable () -> Unit) {
    if (show) {
        Text(
            text = title,
            style = AppTypography.body.copy(color = NeutralColor, fontSize = 16.sp, lineHeight = 24.sp)
        )
    }
    content()
}

@Composable
fun TextSurface(text: String) {
    // The 2 percent corner rounding matches HighlightedSurface.
    Surface(shape = RoundedCornerShape(2), color = SurfaceColor) {
        Text(text = text, modifier = Modifier.padding(8.dp), style = AppTypography.body)
    }
}

@Composable
fun LabeledSection(
    modifier: (Modifier) -> Modifier = { it },
    backgroundColor: Color = BackgroundColor,
    horizontalPadding: Dp = 0.dp,
    label: String,
    content: @Composable () -> Unit
) {
    // Every "*" in the label is replaced by the localized required string for accessibility only;
    // the visible text keeps the asterisk. For example, "Email*" is announced as "Email" followed
    // by that string.
    val description = label.replace("*", stringResource(R.string.required), false)
    // The modifier parameter is a function applied to a fresh Modifier, so the caller's modifiers
    // come before the padding. The background is therefore drawn inside the horizontal padding.
    Column(
        modifier = modifier(Modifier)
            .padding(horizontal = horizontalPadding)
            .background(backgroundColor, RectangleShape)
            .semantics { contentDescription = description }
    ) {
        // With an empty label no Text is drawn, but the column still carries the accessibility
        // description.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .semantics { contentDescription = description },
                style = AppTypography.body.copy(lineHeight = 16.sp)
            )
        }
        content()
    }
}

/**
 * Uses composed so that each call site remembers its own interaction source. Setting indication to
 * null removes the ripple while keeping the click.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) { onClick() }
}
