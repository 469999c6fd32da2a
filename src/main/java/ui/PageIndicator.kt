/*
 * Draws a pager's dot indicator: one circle per page in a vertically padded row, spaced by the
 * caller, with only the current page's dot in the given colour.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A row of [count] dots under a pager; the dot of [currentPage] is [color], the others light. */
@Composable
fun PageIndicator(count: Int, currentPage: Int, dotSize: Dp, spacing: Dp, color: Color = Color(0xFF1F3A5F)) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // A count of zero or less draws no dots. A currentPage outside 0 until count leaves every
        // dot unselected: with count 3 and currentPage 3, no dot matches.
        repeat(count) { page ->
            Box(
                Modifier
                    .size(dotSize)
                    .background(if (page == currentPage) color else Color(0xFFC9C9CC), CircleShape)
            )
        }
    }
}
