/*
 * Bridges a ComposeView to the fragment's Compose code: the constructor sets the view's disposal
 * strategy, and each invoke runs a composable lambda under MaterialTheme. The landing view model's
 * state flow drives the fragment's content, and the fragment's modal state drives a dialog.
 * Dismissing by tapping outside or by the close button writes null there, which hides the dialog
 * on recomposition.
 */
package homescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.data.ColorSummary
import colorgrid.ColorGrid
import com.evdarex.diy.R
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import n1.g0_2

/**
 * The home screen's content: the screen's state drawn by the fragment, and the modal that shows a
 * colour when the screen's modal state holds one. It is disposed with the fragment's view.
 */
class HomeLandingContent(private val fragment: HomeLandingFragment, composeView: g0_2) : (Composer, Int) -> Unit {
    init {
        // Ties disposal to the view tree's lifecycle owner rather than the window, so the
        // composition ends with the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Casting the composable lambda to its two-argument function form lets it run with the
        // composer and change flags passed in.
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        MaterialTheme {
            // Collecting here recomposes this block whenever the view model publishes a new state.
            val state by fragment.landingViewModel().state.collectAsState()
            fragment.HomeContent(state, C0.s_2(currentComposer), 0)
            // Anything other than a ColorSummary in the modal state shows no dialog.
            val modal = fragment.modalState()
            (modal.value as? ColorSummary)?.let { color ->
                AlertDialog(
                    onDismissRequest = { modal.value = null },
                    confirmButton = { TextButton(onClick = { modal.value = null }) { Text(stringResource(R.string.close)) } },
                    title = { Text(color.name) },
                    text = {
                        Column {
                            Box(Modifier.fillMaxWidth().height(96.dp).background(ColorGrid.swatchColor(color.hex)))
                            Text(color.identifier)
                        }
                    },
                )
            }
        }
    }
}
