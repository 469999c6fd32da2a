package text

import androidx.compose.ui.text.AnnotatedString

/** A label's text with its styled spans. */
data class StyledText(val text: AnnotatedString)
