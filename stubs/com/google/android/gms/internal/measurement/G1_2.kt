// Bridge for an obfuscated name: G1_2.o is the app bar of a screen: a back arrow that calls
// onNavigationClick (shown while showNavigationIcon), the title and the action icons, on material3's
// TopAppBar. The NavController is the screen's; the arrow does what onNavigationClick says.
// G1_2.A puts the React gadgets' latest tinting into their state (com.evdarex.gadgets.ReactBridge).
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.GadgetsState
import model.TintingData

object G1_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun o(
        navController: NavController?,
        showNavigationIcon: Boolean = true,
        containerColor: Color = Color.White,
        onNavigationClick: () -> Unit = { navController?.popBackStack() },
        actions: @Composable RowScope.() -> Unit = {},
        title: @Composable () -> Unit = {},
    ) {
        TopAppBar(
            title = title,
            navigationIcon = {
                if (showNavigationIcon) {
                    IconButton(onClick = onNavigationClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
        )
    }

    fun A(state: MutableStateFlow<GadgetsState>, tintingData: TintingData) = state.update { it.copy(tintingData = tintingData) }
}
