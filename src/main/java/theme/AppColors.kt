package theme

import androidx.compose.ui.graphics.Color

/** The colours the app's screens share. */
object AppColors {
    /** Behind a screen's content. */
    val background = Color(0xFFF7F6F4)
    @get:JvmName("getBackgroundSame") val Background = background

    /** A line between sections or under a bar. */
    val Divider = Color(0xFFDEDEDE)

    /** The app bar at the top of a screen. */
    val topBar = Color(0xFFFFFFFF)

    /** Secondary text, such as a count under a title. */
    val subtitle = Color(0xFF6B6B6E)

    /** Text that can be acted on. */
    val primaryText = Color(0xFF1F1F1F)

    /** Text of something that is not available yet. */
    val disabledText = Color(0xFF9E9E9E)

    /** Behind the account screens' forms and bars. */
    val surface = Color(0xFFFFFFFF)

    /** Small text under a label, such as a form's "required" note. */
    val subtleText = Color(0xFF6B6B6E)

    /** The colour-ideas landing's status bar, the colour behind its content. */
    val landingColor = background

    /** An app bar's colour (the photo confirmation's), and the status bar's above it. */
    val barColor = topBar

    /** Body text. */
    val textColor = primaryText

    /** Behind a prompt laid over the whole screen, such as onboarding's sign-in prompt. */
    val overlay = background

    /** A limit warning's icon and text, as a colour packed in a long (MaxAllowableWarning). */
    val warningText: Long = Color(0xFFB3261E).value.toLong()
}

/** Behind a screen that loads. */
val BackgroundColor = AppColors.background
