/*
 * Sets up the camera screen: onCreateView reads the navigation arguments, copies their
 * flowOrigination into the CarouselViewModel's state flow and hands drawing to
 * ComposeLambdaDispatcher case 18, which reaches renderContent through cameraContent.
 * renderContent stacks the camera preview on a black background, offset from the top by a share of
 * the height left over by a 4:3 preview, and shows an error dialog while its dialog state holds
 * data. The preview reports errors by writing that state and dismissing the dialog clears it, so
 * the dialog's presence follows that state alone.
 */
package com.evdarex.diy.feature.recommendations.presentation.recommendations.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import camera.stateFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import app.state.BaseFragment
import app.runtime.callComposable
import adapters.ComposeLambdaDispatcher
import camera.CameraFragmentArgs
import camera.CarouselViewModel
import app.color2.DialogData
import dialog.ErrorDialog
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

class CameraFragment : BaseFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var navArgs: CameraFragmentArgs
    /**
     * The Lazy is kept as a field and viewModel delegates to it, so both give the same instance.
     */
    val viewModelLazy = viewModel<CarouselViewModel>()
    val viewModel: CarouselViewModel by viewModelLazy

    /** Where taking the photo has got to (null before the shutter is pressed). */
    val fetchStatus = mutableStateOf<Status?>(null)

    @Composable
    fun renderContent(
        fetchStatus: MutableState<Status?>,
        errorDialogData: MutableState<DialogData?>,
        onLogAnalytics: (String) -> Unit
    ) {
        // remember keeps one lambda across recompositions; clearing the state makes the dialog
        // below drop out.
        val dismissErrorDialog: () -> Unit = remember { { errorDialogData.value = null } }

        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp
        // Top offset taken from the height left over by a 4:3 preview
        val topPadding = max(0f, (configuration.screenHeightDp - screenWidthDp / 1.33f) / 3)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = topPadding.dp, bottom = 24.dp)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CameraPreview(fetchStatus, onLogAnalytics) { dialogData: DialogData ->
                errorDialogData.value = dialogData
            }
        }

        errorDialogData.value?.let {
            ErrorDialog(it, onDismiss = { dismissErrorDialog() })
        }
    }

    /**
     * The camera screen as ComposeLambdaDispatcher case 18 draws it, with the composer passed by
     * hand: the capture's progress, the error dialog's state and where a saved photo goes.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun cameraContent(captureStatus: MutableState<Any?>, errorDialog: MutableState<Any?>, onPhoto: (Any?) -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) { renderContent(fetchStatus, errorDialog as MutableState<DialogData?>, ::logAnalyticsWithValue) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // navArgs() reads the fragment's arguments bundle when first used and throws if the
            // fragment has no arguments.
            val args: CameraFragmentArgs by this@CameraFragment.navArgs()
            this@CameraFragment.navArgs = args
            val argsFlowOrigination = navArgs.flowOrigination
            // update swaps the state atomically and copy changes only flowOrigination; since this
            // runs on each onCreateView, a recreated view applies the argument again.
            viewModel.stateFlow.update {
                it.copy(
                    flowOrigination = argsFlowOrigination
                )
            }
            setContent(ComposeLambdaDispatcher(18, this@CameraFragment) as @Composable () -> Unit)
        }
    }
}
