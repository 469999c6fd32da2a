package com.launchdarkly.sdk.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.data.ColorSummary
import com.evdarex.diy.R

/**
 * The colour detail page's footer (an app composable that stands in this package): the colour
 * with its name and the add-a-sample action, which [enabled] turns on.
 */
@Composable
fun ColorFooter(
    color: Color,
    summary: ColorSummary,
    enabled: Boolean,
    onClick: () -> Unit,
    badge: (@Composable () -> Unit)?
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(32.dp).background(color))
        Text(summary.name, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
        badge?.invoke()
        Button(onClick = onClick, enabled = enabled) { Text(stringResource(R.string.add_to_cart_button_label)) }
    }
}
