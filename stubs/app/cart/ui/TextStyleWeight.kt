package app.cart.ui

import androidx.compose.ui.text.TextStyle
import b4.t_2

/** Bridge for an obfuscated name: TextStyle.copy(fontWeight) with the weight as the code names it (b4.t_2). */
fun TextStyle.copy(fontWeight: t_2): TextStyle = copy(fontWeight = fontWeight.weight)
