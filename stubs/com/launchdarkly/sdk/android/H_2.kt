// Bridge for an obfuscated name: H_2.h is a screen's top bar: the title (a string resource), a
// back arrow or a close cross by the style (both call onNavigationClick) and an optional action
// icon, on material3's TopAppBar. H_2.a is the visualize screen's card of the selected colour (its
// swatch, name and number, spaced by formatColorNumber as the app's other colour numbers; a tap
// opens the colour), H_2.c the card's place while none is selected; both draw with the composer
// that hand-expanded code builds with.
package com.launchdarkly.sdk.android

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms2.formatColorNumber
import colordata.SavedColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import topbar.TopBarAction
import topbar.TopBarStyle

object H_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun h(
        title: Int,
        style: TopBarStyle,
        onNavigationClick: () -> Unit,
        action: TopBarAction? = null,
    ) {
        TopAppBar(
            title = { Text(stringResource(title)) },
            navigationIcon = {
                IconButton(onClick = onNavigationClick) {
                    if (style == TopBarStyle.Close) {
                        Icon(Icons.Filled.Close, contentDescription = "Close")
                    } else {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            },
            actions = {
                if (action != null) {
                    IconButton(onClick = action.onClick) {
                        Icon(painterResource(action.icon), contentDescription = stringResource(action.contentDescription))
                    }
                }
            },
        )
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(modifier: Modifier?, selected: SavedColor, onRetry: () -> Unit, onDetail: () -> Unit, composer: C0.s_2, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(
                (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onDetail).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(56.dp).background(selected.color, RoundedCornerShape(8.dp)))
                Column {
                    Text(selected.name, style = MaterialTheme.typography.titleMedium)
                    Text(selected.identifier.formatColorNumber(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun c(modifier: Modifier?, composer: C0.s_2, changed: Int) {
        val content: @Composable () -> Unit = { Box((modifier ?: Modifier).fillMaxWidth().height(88.dp)) }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
