/*
 * Draws the logo_with_text drawable at a fixed height, 32 dp unless a size is given; its width
 * follows the image's own proportions.
 */
package app.colors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** The app's logo, as the sign-in cards show it. */
@Composable
fun BrandLogo(modifier: Modifier = Modifier, size: Dp = 32.dp) {
    // A null content description leaves the logo out of accessibility announcements.
    Image(painterResource(R.drawable.logo_with_text), contentDescription = null, modifier = modifier.height(size))
}
