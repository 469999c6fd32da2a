package theme

import androidx.compose.ui.graphics.Color

// The QA dashboard's colours (app.colorupdate.DebugScreenKt) beside the account screens' ones.

/** Behind the dashboard's buttons, and text on a coloured status row. */
val Neutral = Color.White

/** A count that does not match, and the delete-account row. */
val ErrorRed = Color(0xFFC62828)

/** Behind a per-locale count that does not match. */
val ErrorLight = Color(0xFFFDECEA)

/** Behind a count that matches. */
val SuccessGreen = Color(0xFF2E7D32)
