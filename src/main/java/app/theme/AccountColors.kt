package app.theme

import androidx.compose.ui.graphics.Color

// The account and settings screens' colours (app.account.ui.SettingsScreen and the cards beside it).

/** Behind the account screen and its legal links. */
val ScreenBackground = Color(0xFFF7F6F4)

/** Behind a section of rows, and its dividers. */
val SectionBackground = Color.White
val DividerColor = Color(0xFFDEDEDE)

/** A card inside a section (empty saved colours, the sync prompt). */
val CardBackground = Color(0xFFEFEDEA)

/** Text: headings and rows, then notes and the copyright line. */
val PrimaryTextColor = Color(0xFF2F2F30)
val SecondaryTextColor = Color(0xFF5C5C5E)

/** The checkout's title and section headings. */
val HeadingText = PrimaryTextColor

/** Row icons. */
val IconTint = Color(0xFF2F2F30)

/** The "development" label over the QA rows. */
val DebugLabelColor = Color(0xFFC62828)

/** Behind the QR code overlay's close button. */
val QrCodeBackground = Color.White

/** The account steps' texts: an action link, a done confirmation, an instruction and a field's label. */
val ActionColor = Color(0xFF1F3A5F)
val ConfirmationColor = Color(0xFF2E7D32)
val InstructionTextColor = PrimaryTextColor
val LabelTextColor = SecondaryTextColor
