/*
 * Shows the user's chosen photo with a button to use it and a button to change it, drawn by
 * ComposeLambdaDispatcher case 19 through photoContent into showConfirmContent. Changing opens a
 * bottom sheet offering the camera or the gallery; either choice logs its label, hides the sheet,
 * and only once hiding has finished clears the temporary image and then leaves for the camera or
 * launches the image picker. The fragment hands its launcher result to the CameraScreenViewModel's
 * userFinishedUploading.
 */
package com.evdarex.diy.feature.recommendations.presentation.recommendations.photo

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.LauncherFragment
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.evdarex.diy.R
import image.PhotoImage
import kotlinx.coroutines.launch
import adapters.ComposeLambdaDispatcher
import androidx.compose.runtime.Composer
import app.runtime.callComposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import photo.navigation.CameraScreenViewModel
import photos.userFinishedUploading
import app.colors.showImageSourceDialog
import theme.ScreenBackground
import ui.photoFrame

class PhotoConfirmFragment : LauncherFragment() {

    val viewModel : CameraScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the callback is in place when the base class's onCreate
        // runs; reading viewModel here also creates it.
        resultCallback = viewModel::userFinishedUploading
        super.onCreate(savedInstanceState)
    }

    @Composable
    fun showPhoto(bitmap: Bitmap) {
        PhotoImage(
            bitmap = bitmap.asImageBitmap(),
            photoContentDescription = "user uploaded image",
            modifier = Modifier.photoFrame().fillMaxWidth()
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showConfirmContent(
        bitmap: Bitmap,
        onUsePhotoClicked: () -> Unit,
        toCamera: () -> Unit,
        clearTempImage: () -> Unit,
        logAnalyticsForUploadPhoto: (String) -> Unit
    ) {
        // confirmValueChange returning true accepts every state change the sheet asks for, such as
        // a swipe down to hide, and skipPartiallyExpanded false leaves a half-expanded stop
        // available.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
            confirmValueChange = { true }
        )
        // The scope is cancelled when this content leaves composition, which also cancels any hide
        // or show still animating.
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(ScreenBackground)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty spacer counts as a child, so SpaceEvenly leaves one more equal gap above
            // the photo.
            Spacer(Modifier.padding(0.dp))
            showPhoto(bitmap)

            Column(Modifier.wrapContentHeight()) {
                // Hiding is launched and onUsePhotoClicked runs at once, without waiting for the
                // sheet to finish hiding.
                PrimaryButton(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.btn_photo_use),
                    onClick = {
                        scope.launch { sheetState.hide() }
                        onUsePhotoClicked()
                    }
                )
                // Showing the sheet makes isVisible true, which brings the dialog below into
                // composition.
                SecondaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.btn_photo_change),
                    onClick = { scope.launch { sheetState.show() } }
                )
            }

            // The sheet is composed only while visible, so once a hide finishes it leaves
            // composition on its own.
            if (sheetState.isVisible) {
                showImageSourceDialog(
                    sheetState,
                    onDismiss = { scope.launch { sheetState.hide() } },
                    toCamera = {
                        logAnalyticsForUploadPhoto("camera")
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion runs after the hide job ends, also when it is
                            // cancelled, so the image is cleared and the camera opened even if the
                            // animation is cut short.
                            clearTempImage()
                            toCamera()
                        }
                    },
                    toGallery = {
                        logAnalyticsForUploadPhoto("library")
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // Same order as the camera choice: the temporary image is cleared
                            // before launchImagePicker, which comes from LauncherFragment.
                            clearTempImage()
                            launchImagePicker()
                        }
                    }
                )
            }
        }
    }

    /** showConfirmContent as ComposeLambdaDispatcher case 19 calls it, with the composer passed by hand. */
    fun photoContent(
        bitmap: Bitmap,
        onUsePhotoClicked: () -> Unit,
        toCamera: () -> Unit,
        clearTempImage: () -> Unit,
        logAnalyticsForUploadPhoto: (Any?) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { showConfirmContent(bitmap, onUsePhotoClicked, toCamera, clearTempImage) { logAnalyticsForUploadPhoto(it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent(ComposeLambdaDispatcher(19, this@PhotoConfirmFragment) as @Composable () -> Unit)
        }
    }
}
