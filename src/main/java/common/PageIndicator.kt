package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The pager's dots (ui.PageIndicator) under the names the onboarding pages call (com/bumptech/glide/d_2.kt). */
@Composable
fun PageIndicator(pageCount: Int, currentPage: Int, dotSize: Dp, dotSpacing: Dp) =
    ui.PageIndicator(pageCount, currentPage, dotSize, dotSpacing)

/** The screen's width and height in dp (ui.screenSize). */
@Composable
fun screenSize() = ui.screenSize()
