package login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.runtime.callComposable
import app.ui.components.ScrollBundle
import app.ui.components.TitledSection
import com.evdarex.diy.R

/** A title bar's title that shows once the content has scrolled past its heading ([titleHeight]); [kind] 1 is the notification settings'. */
class ScrollAwareTitle(
    private val scrollState: ScrollState,
    private val titleHeight: MutableIntState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> callComposable(composer) {
                TitledSection(stringResource(R.string.notifications_screen_title), ScrollBundle(scrollState, titleHeight.intValue))
            }
        }
    }
}
