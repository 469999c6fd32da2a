/*
 * Compose content for the edit-profile screens: two forms that draw one text field per input
 * model, a banner whose tappable card invokes a callback, a body text block and a Done button.
 * These composables hold no state of their own. Form data and the FocusManager come from the
 * caller, and edits and taps go back only through the callbacks.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ActionButton
import support.FocusableTextField
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

/**
 * Every field reports edits through the same onTextChanged, which gets the field's model with the
 * new text, so the callback can tell which field changed.
 */
@Composable
fun EditHomeDetailsContent(
    data: EditHomeDetailsInputData,
    focusManager: FocusManager,
    onTextChanged: (Any) -> Unit
) {
    FocusableTextField(data.addressLine1InputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
    FocusableTextField(data.addressLine2InputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
    FocusableTextField(data.cityInputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
    // State and postal code share one row
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The extra lambda turns text to uppercase, so "ny" becomes "NY". The postal-code field
        // below trims the text instead.
        FocusableTextField(
            data.stateInputModel,
            focusManager,
            onTextChanged,
            ColorDefaults.fieldText,
            { value: String -> value.uppercase() }
        )
        FocusableTextField(
            data.postalCodeInputModel,
            focusManager,
            onTextChanged,
            ColorDefaults.fieldText,
            { value: String -> value.trim() }
        )
    }
    // Anniversary uses the plain text model rather than a locale-enabled one, and
    // EditHomeDetailsInputData leaves it out of isValid, so it cannot block the form.
    FocusableTextField(data.anniversaryInputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
}

@Composable
fun EditPersonDetailsContent(
    data: EditPersonInputData,
    focusManager: FocusManager,
    onTextChanged: (Any) -> Unit
) {
    // Fields follow the property order of EditPersonInputData and share one FocusManager.
    FocusableTextField(data.firstNameInputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
    FocusableTextField(data.lastNameInputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
    FocusableTextField(data.mobileInputModel, focusManager, onTextChanged, ColorDefaults.fieldText)
}

@Composable
fun ExternalLinkBanner(updateUri: () -> Unit) {
    // Modifier order matters here. The first 16dp padding sits outside the rounded background as a
    // margin, and the two paddings after background sit inside it. Content is therefore inset 20dp
    // at the top and 16dp on the other sides.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(ColorDefaults.bannerBackground, RoundedCornerShape(8.dp))
            .padding(top = 4.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column {
            Text(
                text = stringResource(R.string.edit_profile_name_banner),
                modifier = Modifier.padding(bottom = 8.dp),
                style = AppTypography.typography.bodyMedium.copy(
                    color = ColorDefaults.bannerText,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp
                )
            )
            // The whole card is the tap target and calls updateUri. It holds only the icon, whose
            // null contentDescription gives assistive tools no label for it.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { updateUri() },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                Icon(painter = painterResource(R.drawable.ic_external_link), contentDescription = null)
            }
        }
    }
}

@Composable
fun EditProfileCardText() {
    Column(modifier = Modifier.padding(start = 4.dp)) {
        // The style copies bodySmall but overrides the size to 16sp and aligns the text left.
        Text(
            text = stringResource(R.string.edit_profile_card_text),
            style = AppTypography.typography.bodySmall.copy(
                color = ColorDefaults.cardText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Left
            )
        )
    }
}

@Composable
fun DoneButton(enabled: Boolean, onClick: () -> Unit) {
    // The label comes from the done string resource, and enabled and onClick are handed to
    // ActionButton unchanged.
    ActionButton(text = stringResource(R.string.done), enabled = enabled, onClick = onClick)
}
