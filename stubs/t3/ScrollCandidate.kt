// Stand-ins for renamed Compose UI internals (package-private there): a scrollable node found below a
// semantics node (j_2: the node, how many scrollable nodes enclose it, its bounds in the window and its
// layout coordinates) and the visitor that takes each (i_2), as app/util4/MiscUtils.kt's
// forEachScrollableNode reports them.
package t3

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

class j_2(val node: SemanticsNode, val depth: Int, val viewportBoundsInWindow: IntRect, val coordinates: LayoutCoordinates)

typealias i_2 = (j_2) -> Unit
