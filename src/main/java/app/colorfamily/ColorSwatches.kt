/*
 * Draws a card with a block of color cells beside a header and a description. HeaderedColorGrid
 * records the measured pixel size of its Row in remembered state and passes it to ColorGridLayout.
 * ColorGridLayout picks a column count from the number of colors, then shows either a placeholder
 * or ColorRow, which splits the pixels into equal cells for VerticalGrid. The size starts at zero,
 * so the first composition always shows the placeholder. The grid appears only after onSizeChanged
 * reports a nonzero height and causes a recomposition.
 */
package app.colorfamily

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.grid.VerticalGrid
import app.grid.rowCount
import app.theme.AppColors
import v2.p_2
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Ten entries in fixed order, with p_2.j both first and last.
 */
val presetColors = listOf(
    p_2.j,
    p_2.g,
    p_2.i,
    p_2.h,
    p_2.k,
    p_2.f,
    p_2.b,
    p_2.c,
    p_2.d,
    p_2.j
)

/**
 * Twenty entries drawn from only p_2.j, p_2.g and p_2.i; given to ColorGridLayout they yield 20 /
 * 5 = 4 columns.
 */
val sampleColors = listOf(
    p_2.j,
    p_2.g,
    p_2.i,
    p_2.g,
    p_2.g,
    p_2.i,
    p_2.g,
    p_2.j,
    p_2.i,
    p_2.g,
    p_2.j,
    p_2.g,
    p_2.g,
    p_2.j,
    p_2.g,
    p_2.i,
    p_2.j,
    p_2.g,
    p_2.i,
    p_2.g
)

@Composable
fun HeaderedColorGrid(
    header: String,
    backgroundColor: Color,
    description: String,
    gridColors: List<Color>,
    onClick: (() -> Unit)?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.5.dp, SolidColor(backgroundColor), RoundedCornerShape(8.dp))
            .shadow(4.dp, RoundedCornerShape(8.dp))
            .clickable { onClick?.invoke() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground)
    ) {
        // This is the size of the whole Row, text column included, and ColorRow derives its cell
        // sizes from it.
        var gridSize by remember { mutableStateOf(IntSize.Zero) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { gridSize = it }
        ) {
            ColorGridLayout(gridSize, gridColors)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
            ) {
                Text(header)
                Text(description)
            }
        }
    }
}

@Composable
fun RowScope.ColorRow(size: IntSize, columns: Int, gridColors: List<Color>) {
    val dimen = LocalDensity.current
    val rows = rowCount(gridColors.size, columns)

    val width = size.width
    val height = size.height

    // Integer pixel division happens before the dp conversion, so any remainder is dropped: a 203
    // px height over 4 rows gives 50 px cells.
    val heightSquare = with(dimen) { (height / rows).toDp() }
    val widthSquare = with(dimen) { (width / columns).toDp() }

    val colorCells = gridColors.map { color ->
        @Composable {
            Box(
                modifier = Modifier
                    .height(heightSquare)
                    .width(widthSquare)
                    .background(color)
            )
        }
    }

    // The grid spans the full measured height and has weight 0.25 against the text column's 1f,
    // which gives it 0.25 / 1.25 = 20% of the row width; the placeholder uses the same weight.
    VerticalGrid(
        columns,
        Modifier
            .height(with(dimen) { height.toDp() })
            .weight(0.25f),
        Modifier.weight(1f),
        colorCells
    )
}

@Composable
fun RowScope.ColorGridLayout(size: IntSize, gridColors: List<Color>) {
    val maximumRowItems = 5f
    val algorithmicRowCapacity = gridColors.size / maximumRowItems
    // Example: 20 colors give 4.0 and 4 columns, and 13 give 2.6 and 3. Two colors give 0.4, which
    // rounds to 0, and the max below raises that to 1.
    val columnCount: Int = algorithmicRowCapacity.roundToInt()

    // A placeholder stands in for the grid while there is no height or no colors.
    size.takeIf { it.height == 0 || gridColors.isEmpty() }?.let {
        // Spacer returns Unit, which is not null, so the elvis branch runs ColorRow only when
        // takeIf yields null, that is when the height is nonzero and there is at least one color.
        Spacer(
            modifier = Modifier
                .weight(0.25f)
                .fillMaxHeight()
                .background(AppColors.Placeholder)
        )
    } ?: ColorRow(
        size = size,
        columns = max(columnCount, 1),
        gridColors = gridColors
    )
}
