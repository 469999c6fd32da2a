package app.colors.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.ColorDefaults
import com.evdarex.diy.R

/** The saved colours' heart at the given size, inset by the given padding (the sign-in prompt's leading icon). */
@Composable
fun SavedColorsIcon(padding: PaddingValues, size: Dp) {
    Icon(
        painterResource(R.drawable.ic_favorite_outlined),
        contentDescription = null,
        modifier = Modifier.padding(padding).size(size),
        tint = ColorDefaults.IconTint
    )
}

/** A tap on this element calls onClick (the sign-in prompt's title and CTA column). */
fun Modifier.tappable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
