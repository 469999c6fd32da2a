package app.cart.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme.AppTypography

/** The checkout's text styles: the policy cards' title and body, at the 14 sp of the disclaimer lines beside them. */
object CheckoutTypography {
    val cardText: TextStyle = AppTypography.bodyLarge.copy(fontSize = 14.sp)
}
