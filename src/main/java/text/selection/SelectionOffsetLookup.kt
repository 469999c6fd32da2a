/*
 * Chooses the anchor for a selection handle at the stored offset. It takes the word around that
 * offset and clamps it to the line read from the lazy value. It then returns the word's start or
 * end, based on the line field, the handle side and the cross status.
 */
package text.selection

import selectable.SelectableInfo
import selectionlayout.SelectionLayout
import textlayout.TextLayoutResult

class SelectionOffsetLookup(
  private val text: SelectableInfo,
  private val offset: Int,
  private val line: Int,
  private val paragraph: SelectionLayout,
  private val lineValue: Lazy<*>
) : Function0<Any?> {

  override fun invoke(): Any? {
    val textStart = this.text.layoutResult as TextLayoutResult
    val currentLine = (lineValue.value as Number).toInt()
    val isStartHandle = this.paragraph.isStartHandle
    val isCrossed = this.paragraph.crossStatus() == CrossStatus.CROSSED
    // The word range comes packed, with its start in the high 32 bits and its end in the low 32
    // bits.
    val packedRange = textStart.getWordBoundary(this.offset)
    val packedBounds = textStart.multiParagraph
    val startRelativeIndex = packedBounds.getLineForOffset((packedRange shr 32).toInt())
    val endIndex = packedBounds.lineCount
    // Word boundaries outside the current line are clamped to that line
    val relativeStart = if (startRelativeIndex != currentLine) {
      textStart.getLineStart(if (currentLine >= endIndex) endIndex - 1 else currentLine)
    } else {
      (packedRange shr 32).toInt()
    }
    val relativeEnd = if (packedBounds.getLineForOffset((packedRange and 0xffffffffL).toInt()) != currentLine) {
      packedBounds.getLineEnd(if (currentLine >= endIndex) endIndex - 1 else currentLine, false)
    } else {
      (packedRange and 0xffffffffL).toInt()
    }
    return when {
      relativeStart == this.line -> this.text.anchorForOffset(relativeEnd)
      relativeEnd == this.line -> this.text.anchorForOffset(relativeStart)
      else -> this.text.anchorForOffset(
        if (if (isStartHandle xor isCrossed) {
            this.offset > relativeEnd
          } else {
            this.offset >= relativeStart
          }
        ) {
          relativeEnd
        } else {
          relativeStart
        }
      )
    }
  }
}
