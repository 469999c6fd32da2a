/*
 * Builds the Compose pieces of a notification settings screen: a push section with an uppercase
 * header above a bordered column that holds one toggle row, a prompt to open settings, and the
 * toggle row itself. None of them keeps the on/off state; checked and enabled flags come in as
 * parameters, and user actions go back out through callbacks, so the caller owns the state and
 * must recompose with new values. The prompt composes nothing when notifications are enabled.
 * Within the toggle row, the text column reports its measured height into remembered state, and
 * the switch box reads that state on a later composition to match that height.
 */
package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.selectableCheckbox
import app.modifier.sideBorder
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

/**
 * Toggle section for enabling or disabling push notifications.
 *
 * @param deviceNotificationsEnabled whether the device itself allows notifications
 * @param notificationsEnabled whether the switch is toggled
 * @param onPushToggled callback for when the switch is toggled
 */
@Composable
fun pushToggleSection(
    deviceNotificationsEnabled: Boolean,
    notificationsEnabled: Boolean,
    onPushToggled: (Boolean) -> Unit,
) {
    // A fixed 16dp gap comes before the header, so the caller does not need to add spacing above
    // this section.
    Spacer(modifier = Modifier.height(16.dp))
    // Kotlin's uppercase() uses invariant locale rules, so the case shown does not depend on the
    // device language.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = stringResource(id = R.string.marketing_messages_header).uppercase(),
        style = AppTypography.typography.h.copy(
            color = ColorDefaults.bodyText,
            fontSize = 14.sp,
        ),
    )
    // The border modifier comes before the surface background in the chain, and the column holds
    // exactly one row.
    Column(
        modifier = Modifier
            .sideBorder(2, RectangleShape, ColorDefaults.border)
            .background(ColorDefaults.surface, RectangleShape),
    ) {
        // The device-level permission drives only whether the row is enabled, while the user's
        // preference drives checked. A row can therefore show as checked but dimmed and disabled.
        toggleRow(
            label = stringResource(id = R.string.push_toggle_row_label),
            copy = stringResource(R.string.push_toggle_row_description),
            enabled = deviceNotificationsEnabled,
            checked = notificationsEnabled,
            onSwitchToggled = onPushToggled,
        )
    }
}

/**
 * A prompt that is displayed if notifications have not been turned on at
 * the device level, offering an action to open the settings.
 *
 * @param notificationsEnabled whether notifications are enabled; the prompt is only shown when they are not
 * @param onClick the callback for when the prompt is clicked
 */
@Composable
fun allowNotificationsPrompt(
    notificationsEnabled: Boolean,
    onClick: () -> Unit,
) {
    // When notifications are on, this composable emits no layout at all, not even padding, so
    // callers can place it without a guard.
    if (notificationsEnabled.not()) {
        // The first 16dp padding sits outside the rounded background and acts as a margin. The
        // extra 4dp top and the inner 16dp then add up inside it, giving the content a 20dp inset
        // at the top and 16dp on the other sides.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(ColorDefaults.promptBackground, RoundedCornerShape(8.dp))
                .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painterResource(id = R.drawable.ic_action),
                contentDescription = "",
                tint = ColorDefaults.actionIconTint,
            )
            Column {
                Text(
                    text = stringResource(id = R.string.allow_notifications_message),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = AppTypography.typography.i.copy(
                        color = ColorDefaults.bodyText,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp,
                    ),
                )
                // Because clickable comes before padding, the whole padded surface responds to
                // taps. Merged semantics make the label and caret read as a single accessible
                // element.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorDefaults.surface, RoundedCornerShape(8.dp))
                        .clickable(onClick = onClick)
                        .padding(16.dp)
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.open_settings),
                        style = AppTypography.typography.e.copy(
                            color = ColorDefaults.primaryText,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 24.sp,
                        ),
                    )
                    Icon(
                        painterResource(id = R.drawable.ic_next_caret_small),
                        contentDescription = "",
                        tint = ColorDefaults.primaryText,
                    )
                }
            }
        }
    }
}

/**
 * A composable that provides a row of icon, text and switch.
 *
 * @param label of the row
 * @param copy of the row
 * @param enabled if the row is selectable
 * @param checked if the row is checked
 * @param onSwitchToggled callback for when the switch is toggled
 */
@Composable
fun toggleRow(
    label: String,
    copy: String,
    enabled: Boolean,
    checked: Boolean,
    onSwitchToggled: (Boolean) -> Unit,
) {
    // This holds the text column's last measured height in pixels and starts at 0. It is
    // remembered, so it survives recomposition of this row.
    val labelHeight = remember { mutableIntStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorDefaults.surface, RectangleShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 0.38 alpha is applied to each child separately rather than to the Row, so the row's
        // surface background stays fully opaque when disabled.
        Icon(
            painterResource(id = R.drawable.smartphone),
            contentDescription = label,
            modifier = Modifier.alpha(if (enabled) 1f else 0.38f),
            tint = ColorDefaults.iconTint,
        )
        // A weight of 1f gives the text all the width left after the icon, switch and 16dp gaps,
        // so long copy wraps instead of pushing the switch out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .alpha(if (enabled) 1f else 0.38f)
                .onSizeChanged {
                    // The size arrives in pixels after layout. Writing it triggers a recomposition
                    // of the Box, which converts it with the current density; for example, 120px
                    // at density 3 gives a 40dp box. Until that first measurement, the box height
                    // is 0dp.
                    labelHeight.intValue = it.height
                },
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = label,
                style = AppTypography.typography.c.copy(
                    color = ColorDefaults.primaryText,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp,
                ),
            )
            Text(
                text = copy,
                style = AppTypography.typography.c.copy(
                    color = ColorDefaults.primaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp,
                ),
            )
        }
        // Matches the text column's measured height so the switch is centred beside it
        Box(
            modifier = Modifier
                .height(with(LocalDensity.current) { labelHeight.intValue.toDp() })
                .alpha(if (enabled) 1f else 0.38f),
            contentAlignment = Alignment.Center,
        ) {
            // Only the switch receives the toggle callback; the row itself has no clickable, so
            // tapping the label does nothing. Unchecked, the track uses the accent colour at 35%
            // alpha and has a transparent border, while checked fills both the track and the
            // border with the full accent.
            selectableCheckbox(
                checked,
                onSwitchToggled,
                null,
                enabled,
                SwitchDefaults.colors(
                    checkedThumbColor = ColorDefaults.surface,
                    checkedTrackColor = ColorDefaults.switchAccent,
                    checkedBorderColor = ColorDefaults.switchAccent,
                    uncheckedThumbColor = ColorDefaults.surface,
                    uncheckedTrackColor = ColorDefaults.switchAccent.copy(alpha = 0.35f),
                    uncheckedBorderColor = Color.Transparent,
                ),
                null,
            )
        }
    }
}
