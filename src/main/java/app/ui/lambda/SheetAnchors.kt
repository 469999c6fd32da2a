/*
 * Fills the anchor map for a sheet of sheetHeightPx pixels. Hidden always sits at the full height,
 * and PartiallyExpanded at half height when the content is taller than half and partial expansion
 * is allowed. Expanded sits at the full height minus the content height, floored at zero, when
 * that height is non-zero.
 */
package app.ui.lambda

import app.ui.material.AnchorsBuilder

internal class SheetAnchors(
    private val sheetHeightPx: Float,
    private val anchors: Long,
    private val sheetState: SheetStateConfig
) : (AnchorsBuilder) -> Unit {

    override fun invoke(builder: AnchorsBuilder) {
        val hiddenState = SheetValue.Hidden
        val fullHeight = sheetHeightPx
        val positions = builder.positions
        positions.put(hiddenState, fullHeight)
        // The content height is the low 32 bits of anchors. For a 1000 px sheet, 700 gives Hidden
        // 1000, PartiallyExpanded 500 and Expanded 300, while 300 gives no PartiallyExpanded entry
        // and Expanded 700.
        val targetHeight = (anchors and 0xffffffffL).toInt()
        val anchorHeight = targetHeight.toFloat()
        if (anchorHeight > fullHeight / 2 && !sheetState.skipPartiallyExpanded) {
            positions.put(SheetValue.PartiallyExpanded, fullHeight / 2.0f)
        }
        if (targetHeight != 0) {
            positions.put(SheetValue.Expanded, Math.max(0.0f, fullHeight - anchorHeight))
        }
    }

}
