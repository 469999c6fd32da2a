package app.colors

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import unnamed.CartButtonContent

// SampleButtonLabel — the order-sample button's label: the first commit's unnamed/CartButtonContent.kt
// (the cart icon and "Order sample" on the button's colour), drawn in the button's row
@Composable
fun RowScope.SampleButtonLabel(buttonColor: Color) {
    CartButtonContent(buttonColor.value.toLong())(this, currentComposer, 0)
}
