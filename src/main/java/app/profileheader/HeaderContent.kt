package app.profileheader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.runtime.callComposable
import app.scrolling.Scrolling
import com.evdarex.diy.R

/**
 * The profile's top bar title (app/colordetail/ScreenLambda.kt case 11): kind 2 shows the screen's
 * title once [scroll] has passed the heading's measured [headerHeight].
 */
class HeaderContent(
    private val scroll: Scrolling.Scroll,
    private val headerHeight: MutableIntState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        if (scroll.state.value >= headerHeight.intValue) Text(stringResource(R.string.profile_screen_title))
    }
}
