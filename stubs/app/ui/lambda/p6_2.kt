package app.ui.lambda

import androidx.compose.material3.Typography
import x3.q0_2

/**
 * Bridge for an obfuscated name: Material 3's Typography built from ten styles (the others keep
 * their defaults), with each style also under its letter as the code reads it (a displayLarge ...
 * o labelSmall).
 */
class p6_2(
    displayLarge: q0_2,
    displayMedium: q0_2,
    displaySmall: q0_2,
    headlineMedium: q0_2,
    titleLarge: q0_2,
    titleMedium: q0_2,
    titleSmall: q0_2,
    bodyLarge: q0_2,
    bodyMedium: q0_2,
    labelLarge: q0_2,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    val typography: Typography = Typography(
        displayLarge = displayLarge.style,
        displayMedium = displayMedium.style,
        displaySmall = displaySmall.style,
        headlineMedium = headlineMedium.style,
        titleLarge = titleLarge.style,
        titleMedium = titleMedium.style,
        titleSmall = titleSmall.style,
        bodyLarge = bodyLarge.style,
        bodyMedium = bodyMedium.style,
        labelLarge = labelLarge.style,
    )
    @JvmField val a = typography.displayLarge
    @JvmField val b = typography.displayMedium
    @JvmField val c = typography.displaySmall
    @JvmField val d = typography.headlineLarge
    @JvmField val e = typography.headlineMedium
    @JvmField val f = typography.headlineSmall
    @JvmField val g = typography.titleLarge
    @JvmField val h = typography.titleMedium
    @JvmField val i = typography.titleSmall
    @JvmField val j = typography.bodyLarge
    @JvmField val k = typography.bodyMedium
    @JvmField val l = typography.bodySmall
    @JvmField val m = typography.labelLarge
    @JvmField val n = typography.labelMedium
    @JvmField val o = typography.labelSmall
    val bodyMedium get() = typography.bodyMedium
    val labelMedium get() = typography.labelMedium

    /** The title and body styles under the names adapters/ComposeLambdaDispatcher.kt reads (titleMedium, bodyLarge). */
    val titleStyle get() = h
    val bodyStyle get() = j

    /** The radio buttons' labels, a countdown's digits and small notes, as the code reads them. */
    val radioLabel get() = typography.bodyLarge
    val countdown get() = typography.titleMedium
    val caption get() = typography.bodySmall

    /** The body and label styles, by the names the sign-up screens read. */
    @JvmField val body = typography.bodyLarge
    @JvmField val label = typography.labelLarge

    /** The small body style, as the profile's card text reads it. */
    val bodySmall get() = typography.bodySmall

    /** The large title style, as the saved colours' sign-in prompt reads it. */
    val titleLarge get() = typography.titleLarge

    /** The large body and display styles, as app/colordetail/ComposeContentLambda3.kt reads them. */
    val bodyLarge get() = typography.bodyLarge
    val displayLarge get() = typography.displayLarge
}
