package app.font

/**
 * Bridge for a renamed name: the font weights the code names (Compose's FontWeight). The code's
 * fonts.FontWeight is read from here: a top-level fonts folder among the classes would hide the
 * system fonts Robolectric's native graphics load from the classpath.
 */
object FontWeight {
    /** The weight that sets text off from the body text around it. */
    @JvmField
    val Emphasized = androidx.compose.ui.text.font.FontWeight.SemiBold
}
