package app.support.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import java.util.Locale

/** A sign-in card's call to action. */
@Composable
fun ActionButton(label: String, onClick: () -> Unit) {
    PrimaryButton(Modifier.padding(horizontal = 16.dp), label, onClick = onClick)
}

/** A text action written in capitals, such as a card's dismiss label. */
@Composable
fun UpperCaseLabel(text: String, onClick: () -> Unit) {
    Text(
        text.uppercase(Locale.ROOT),
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp,
    )
}
