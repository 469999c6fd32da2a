// Bridge for an obfuscated name: H_2.h is a screen's top bar: the title (a string resource), a
// back arrow or a close cross by the style (both call onNavigationClick) and an optional action
// icon, on material3's TopAppBar.
package com.launchdarkly.sdk.android

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
}
