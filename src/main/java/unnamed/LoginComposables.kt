/*
 * Builds the sign-in screen's parts from LoginUiState. The header reads its picture and title as
 * resource ids from the state, and the continue button hands its click to the caller, so neither
 * part keeps any state of its own.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import com.evdarex.diy.R

/** The sign-in screen's header: its picture across the width, then its title. */
@Composable
fun HeaderImage(uiState: LoginUiState, onImageClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Cropped to a 200 dp band, so a picture of another ratio is cut rather than stretched;
        // tapping it runs onImageClick.
        Image(
            painter = painterResource(uiState.headerImageId),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(200.dp).clickable(onClick = onImageClick)
        )
        // Size and weight are set here directly, so changing the theme's text styles leaves this
        // title's size and weight as they are.
        Text(
            text = stringResource(uiState.titleId),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(16.dp)
        )
    }
}

/** The sign-in screen's button that goes on to the next step. */
@Composable
fun LoginButton(onClick: () -> Unit) {
    PrimaryButton(text = stringResource(R.string.btn_feature_continue), onClick = onClick)
}
