package x3

import androidx.compose.ui.text.AnnotatedString

/** Bridge for an obfuscated name: Compose's AnnotatedString; v0 is its text, u0 its style ranges. */
typealias h_2 = AnnotatedString

val AnnotatedString.v0: String get() = text
val AnnotatedString.u0: List<AnnotatedString.Range<*>> get() = spanStyles + paragraphStyles
