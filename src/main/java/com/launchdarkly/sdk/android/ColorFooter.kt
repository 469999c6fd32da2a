package com.launchdarkly.sdk.android

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import app.colors.NamedItem
import app.colors.data.ColorSummary
import app.colors.savedColorSection
import com.evdarex.diy.R

/**
 * The colour detail page's footer (an app composable that stands in this package, until
 * app/ui/util/ViewUtilsKt.kt's ColorWeightedRow comes in): the colour with its name, the save
 * CTA that saves [saveItem] through the colour lists' saved-colour section and reads "Saved" once
 * it is saved, and the add-a-sample action; [enabled] turns both on.
 */
@Composable
fun ColorFooter(
    color: Color,
    summary: ColorSummary,
    saveItem: NamedItem,
    enabled: Boolean,
    onClick: () -> Unit,
    badge: (@Composable () -> Unit)?
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(32.dp).background(color))
        Text(summary.name, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
        badge?.invoke()
        savedColorSection(saveItem) { isSaved, onSave, _ ->
            val label = stringResource(if (isSaved) R.string.saved_cta_label else R.string.save_cta_label)
            Text(label.uppercase(), Modifier.padding(horizontal = 8.dp).clickable(enabled = enabled && !isSaved, onClick = onSave))
        }
        Button(onClick = onClick, enabled = enabled) { Text(stringResource(R.string.add_to_cart_button_label)) }
    }
}
