package app.sample

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.NamedItem
import com.evdarex.diy.R

/**
 * Opens choosing a sample of [color], drawn in [buttonColor] on the colour; greyed out while not [enabled].
 * It sits at the foot of the colour's card, below the colour's number and name.
 */
@Composable
fun SampleButton(buttonColor: Color, color: NamedItem, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            border = BorderStroke(1.dp, buttonColor),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = buttonColor),
        ) {
            Text(stringResource(R.string.choose_a_sample))
        }
    }
}
