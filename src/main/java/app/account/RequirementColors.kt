package app.account

import androidx.compose.ui.graphics.Color

/** The password requirements' colours: a requirement met, and one not met yet (its icon, its text). */
val RequirementMetColor = Color(0xFF2E7D32)
val RequirementUnmetIconColor = Color(0xFF9E9E9E)
val RequirementUnmetTextColor = Color(0xFF5C5C5E)
