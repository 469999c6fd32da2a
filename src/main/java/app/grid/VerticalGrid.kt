package app.grid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The rows [count] cells take in [columns] columns: a last, shorter row counts. */
fun rowCount(count: Int, columns: Int): Int = (count + columns - 1) / columns

/**
 * Lays [cells] out in [columns] columns, filling each column top to bottom before the next; each
 * column gets [columnModifier].
 */
@Composable
fun VerticalGrid(columns: Int, modifier: Modifier, columnModifier: Modifier, cells: List<@Composable () -> Unit>) {
    val rows = maxOf(rowCount(cells.size, columns), 1)
    Row(modifier) {
        cells.chunked(rows).forEach { column ->
            Column(columnModifier) { column.forEach { it() } }
        }
    }
}
