package swatch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.color2.BasicColorSwatchInfo
import theme.AppColors

/** A colour's swatch: the colour, with its number and name in its label colour; a picked one is framed. */
@Composable
fun ColorSwatch(info: BasicColorSwatchInfo, isSelected: Boolean) {
    Column(
        Modifier.fillMaxWidth().aspectRatio(1f).background(info.color)
            .border(if (isSelected) BorderStroke(2.dp, AppColors.primaryText) else BorderStroke(0.dp, Color.Transparent))
            .padding(12.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom,
    ) {
        Text(info.identifier, color = info.labelColor)
        Text(info.name, color = info.labelColor, fontWeight = FontWeight.Bold)
    }
}

/**
 * A full-screen sheet over [scrim] (a packed colour), drawn in place over the screen while [visible] holds
 * true (the host's bottom bar gives way to it: app.checkout.CheckoutSheet); the screen under it takes no taps.
 */
@Composable
fun SwatchSheet(visible: MutableState<Boolean>, scrim: Long, content: @Composable () -> Unit) {
    if (!visible.value) return
    Box(Modifier.fillMaxSize().background(Color(scrim.toULong())).pointerInput(Unit) {}, contentAlignment = Alignment.BottomCenter) { content() }
}
