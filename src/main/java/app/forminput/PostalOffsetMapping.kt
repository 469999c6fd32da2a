package app.forminput

import androidx.compose.ui.text.input.OffsetMapping

/** The cursor mapping of a postal code shown with one separator inserted after [position] characters. */
class PostalOffsetMapping(private val position: Int) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = if (offset > position) offset + 1 else offset
    override fun transformedToOriginal(offset: Int): Int = if (offset > position) offset - 1 else offset
}
