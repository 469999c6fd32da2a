package app.theme

import androidx.compose.ui.graphics.Color

/** The app's theme values that screens share. */
object ColorDefaults {
    /** The status bar behind the app's screens (tricornBlack). */
    val statusBarColor = Color(0xFF2F2F30)
    /** The status bar over a light sheet (the about-samples sheet), drawn with dark icons. */
    val statusBar = ScreenBackground
    /** The cards of the about-samples sheet. */
    val cardBackground = Color.White

    /** How long a screen state shows before it moves on, and the longer time for an error. */
    const val defaultScreenDuration = 3000L
    const val errorScreenDuration = 5000L

    /** The saved colours' section: its background, the thick divider under it, its "view all" link. */
    val SectionBackground = app.theme.SectionBackground
    val DividerColor = app.theme.DividerColor
    val SectionDivider = DividerColor
    /** The checkout's policy cards (app/cart/ui/CheckoutDisclaimers.java), as Java reads a colour. */
    @JvmField val dividerColor: Long = DividerColor.value.toLong()
    val ActionText get() = actionIconTint

    /** Screen surfaces and their text (account and settings screens). */
    val surface = Color.White
    val primaryText = Color(0xFF2F2F30)
    val textPrimary get() = primaryText
    val textSecondary get() = bodyText
    val bodyText = Color(0xFF5C5C5E)
    val border = Color(0xFFDEDEDE)
    val iconTint = Color(0xFF2F2F30)
    val actionIconTint = Color(0xFF1F5C99)
    val promptBackground = Color(0xFFE8F0F8)
    val switchAccent = Color(0xFF1F5C99)
    /** Behind the settings screen, and its app bar. */
    val screenBackground = ScreenBackground
    val screenBackgroundColor get() = screenBackground
    /** The verify-email-change step's instructions and code field text. */
    val instructionsTextColor get() = bodyText
    val inputColor get() = primaryText
    val bodyTextColor get() = bodyText
    val cardBackgroundColor get() = cardBackground
    /** The delete-account steps' number icons. */
    val stepIconColor = Color(0xFF1F5C99)
    val appBarBackground = Color.White
    val toolbarColor get() = appBarBackground

    /** A swatch whose colour is not known yet. */
    val Placeholder = Color(0xFFE0E0E0)

    /** Text on a dark colour swatch, and on a light one. */
    val lightText = Color.White
    val darkText = Color(0xFF2F2F30)

    /** Snackbar colours as packed colour values, for the Java snackbars (ColorTokens). */
    @JvmField val defaultColor: Long = Color(0xFF2F2F30).value.toLong()
    @JvmField val pressedColor: Long = Color(0xFF2E7D32).value.toLong()
    @JvmField val disabledColor: Long = Color(0xFF9E9E9E).value.toLong()

    /** The saved colours' header and the line under it. */
    val headerBackground = Color.White
    val separator = Color(0xFFDEDEDE)

    /** The account header's background when no colour is chosen, and its text and icons on a dark or light one. */
    val defaultBackground = Color(0xFFEFEDEA)
    @JvmField val textOnDark: Long = Color.White.value.toLong()
    @JvmField val textOnLight: Long = Color(0xFF2F2F30).value.toLong()
    @JvmField val iconOnDark: Long = Color.White.value.toLong()
    @JvmField val iconOnLight: Long = Color(0xFF2F2F30).value.toLong()

    /** The find-a-colour screens: captions, and the colour search's field, its hint and its prompt. */
    val secondaryText = Color(0xFF5C5C5E)
    val background = Color(0xFFF7F5F2)

    /** The samples cart's background, and its text and icons. */
    val backgroundColor = Color.White
    val textColor = Color(0xFF2F2F30)
    val searchText = Color(0xFF2F2F30)
    val hintText = Color(0xFF8A8A8C)
    val promptText = Color(0xFF5C5C5E)

    /** The sign-up screens' paddings, in dp. */
    @JvmField val small: Long = 8L
    @JvmField val medium: Long = 16L
    @JvmField val large: Long = 24L

    /** The checkout's payment section: the note box, the required-fields note, the radio labels, a countdown. */
    val infoBoxBackground = Color(0xFFF7F5F2)
    val requiredText = Color(0xFF5C5C5E)
    val radioLabelText = Color(0xFF2F2F30)
    val countdownText = Color(0xFF2F2F30)

    /** The profile's edit fields' text, the banner over them, and the edit card's text. */
    val fieldText = Color(0xFF2F2F30)
    val bannerBackground = Color(0xFFE8F0F8)
    val bannerText = Color(0xFF1F3A57)
    val cardText = Color(0xFF2F2F30)

    /** The saved colours' sign-in prompt: its card, the row behind it, and its icons. */
    @get:JvmName("signInCardBackground") val CardBackground = app.theme.CardBackground
    @get:JvmName("signInPromptBackground") val PromptBackground get() = promptBackground
    @get:JvmName("signInIconTint") val IconTint = app.theme.IconTint
    /** A labelled form section's background (a packed colour value, for the Java screens). */
    @JvmField val sectionColor: Long = theme.BackgroundColor.value.toLong()
}
