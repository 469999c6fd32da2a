package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The pager dots (ui.PageIndicator) as the colour tools' screens call them: sizes in dp, the current dot in [color]. */
@Composable
fun PageIndicator(pageCount: Int, currentPage: Int, dotSize: Int, spacing: Int, color: Color = Color(0xFF1F3A5F)) =
    ui.PageIndicator(pageCount, currentPage, dotSize.dp, spacing.dp, color)
