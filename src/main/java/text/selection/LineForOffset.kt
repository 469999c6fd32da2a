/*
 * When invoked, finds which layout line of the captured text holds the stored offset, using the
 * layout result's multi-paragraph.
 */
package text.selection

import selectable.SelectableInfo
import textlayout.TextLayoutResult

class LineForOffset(
  private val offset: Int,
  private val text: SelectableInfo
) : Function0<Any?> {

  override fun invoke(): Any? {
    val layoutResult = this.text.layoutResult as TextLayoutResult
    val relativeIndex = this.offset
    return layoutResult
        .multiParagraph
        .getLineForOffset(relativeIndex)
  }
}
