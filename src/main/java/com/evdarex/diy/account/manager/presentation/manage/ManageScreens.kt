package com.evdarex.diy.account.manager.presentation.manage

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.theme.ColorDefaults
import app.ui.components.TopBar
import com.evdarex.diy.R

/** The account-management screens' theme: the app's colours are set per screen, so it adds none. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    Box { content() }
}

/** An account-management screen's top bar: [title] with a back button that runs [onBackClick]. */
@Composable
fun ToolbarUi(onBackClick: () -> Unit, title: String, containerColor: Color) {
    TopBar(
        contentColor = ColorDefaults.primaryText,
        containerColor = containerColor,
        actions = {},
        title = { Text(title) },
        zIndex = 0f,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_back_arrow), contentDescription = stringResource(R.string.cd_navigate_back))
            }
        },
    )
}

/** Leaves the screen: back to the previous destination. */
fun Fragment.navigateBack() {
    NavHostFragment.findNavController(this).popBackStack()
}
