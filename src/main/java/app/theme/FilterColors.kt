package app.theme

import androidx.compose.ui.graphics.Color

// The availability filter's colours: its track, the pill behind the chosen option, the chosen
// option's label on the pill, and the filter's other text.

val SelectorBackground = Color(0xFFEDEDED)
val PillColor = Color(0xFF2F2F30)
val SelectedTextColor = Color.White
val TextColor = Color(0xFF2F2F30)
