/*
 * Draws the meet-with-expert section: a headline, a horizontal pager of image cards built from
 * currentStrings, and a page indicator. The pager and the indicator read the same pagerState, so
 * the highlighted dot follows the page the user swipes to.
 */
package consult

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.showColorImageCard
import com.evdarex.diy.R
import theme.AccentColor
import app.theme.AppTypography
import ui.PageIndicator
import ui.screenSize

/**
 * Each entry gives two text resource ids in its first pair and a drawable id in second. An empty
 * list yields a pager with no pages and an indicator count of 0.
 */
@Composable
fun MeetWithExpert(
    currentStrings: List<Pair<Pair<Int, Int>, Int>>
) {
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = stringResource(R.string.meet_with_expert),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            style = AppTypography.headlineMedium.copy(fontSize = 32.sp, lineHeight = 40.sp)
        )

        // Horizontally paged cards, sized relative to the screen width
        val pagerState = rememberPagerState(pageCount = { currentStrings.size })

        // The number is used directly as dp. With a width of 400, each page is 320dp with 40dp of
        // padding on each side. The next page starts at 40 + 320 + 12 = 372, so 28dp of it shows
        // at the edge.
        val screenWidth = screenSize().width.toInt()
        val itemWidth = screenWidth * 0.8
        val itemSpacing = screenWidth * 0.1
        // Remembered once and shared by every card, so the corner value persists across
        // recompositions and starts at 0.
        val roundedCorners = remember { mutableIntStateOf(0) }

        // Setting beyondViewportPageCount to the page count keeps every page composed, including
        // pages off screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = itemSpacing.dp),
            pageSize = PageSize.Fixed(itemWidth.dp),
            beyondViewportPageCount = pagerState.pageCount,
            pageSpacing = 12.dp,
            pageContent = { page ->
                showColorImageCard(
                    currentStrings[page].first.first,
                    currentStrings[page].first.second,
                    painterResource(currentStrings[page].second),
                    roundedCorners,
                    AccentColor
                )
            }
        )

        // The indicator's count and currentPage come from the same list and pager state as the
        // pager above.
        PageIndicator(
            count = currentStrings.size,
            currentPage = pagerState.currentPage,
            dotSize = 8.dp,
            spacing = 4.dp
        )
    }
}
