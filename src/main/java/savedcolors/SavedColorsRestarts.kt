/*
 * Holds the arguments of the visualize screen's top bar and body so each can be drawn again. Its
 * invoke calls the fragment's composable with the stored values and a value built by C0.s_2 from
 * the composer passed in. The Int that comes with the call is dropped; the stored changed goes in
 * its place with its lowest bit set.
 */
package savedcolors

import androidx.compose.runtime.Composer
import colordata.SavedColor
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment
import display.HeaderStyle

/** Recomposes the visualize screen's top bar with the arguments it was drawn with. */
class SavedColorsTopBarRestart(
    private val fragment: VisualizeSavedColorsFragment,
    private val title: String,
    private val showActions: Boolean,
    private val modalState: C0.s0_2,
    private val headerStyle: HeaderStyle,
    private val onBack: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest bit: a stored 4 becomes 5, and a stored 5 stays 5.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        fragment.SavedColorsTopBar(title, showActions, modalState, headerStyle, onBack, C0.s_2(composer), changed or 1)
}

/** Recomposes the visualize screen's body with the arguments it was drawn with. */
class SavedColorsScreenRestart(
    private val fragment: VisualizeSavedColorsFragment,
    private val state: SavedColorsState,
    private val actionProcessor: SavedColorsActionProcessor?,
    private val navigateToFindColor: () -> Unit,
    private val navigateToColorDetail: (SavedColor) -> Unit,
    private val onSwatchSelected: (Any?) -> Unit,
    private val onRetryClicked: ((SavedColor) -> Unit)?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Works as the top bar does; actionProcessor and onRetryClicked may be null and are passed on
     * unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        fragment.SavedColorsScreen(
            state, actionProcessor, navigateToFindColor, navigateToColorDetail, onSwatchSelected, onRetryClicked,
            C0.s_2(composer), changed or 1,
        )
}
