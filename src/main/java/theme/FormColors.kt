package theme

import androidx.compose.ui.graphics.Color

/** The form fields' colours: an error, a field at rest, secondary text, and the field's surface. */
val ErrorColor = Color(0xFFC62828)
val NeutralColor = Color(0xFF8A8A8C)
val SecondaryTextColor = Color(0xFF5C5C5E)
val SurfaceColor = Color.White
