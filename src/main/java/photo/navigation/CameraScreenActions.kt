package photo.navigation

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.experience.UnknownExperience
import app.nav.deeplink.DeepLinkNavigator
import app.state.ActivityResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.getKoin
import photos.decodePhoto

// The photo confirmation screen: what its view model does for the screen. The screen's
// navigation goes through the app's deep-link navigator, which holds the host's NavController.

private val navigator: DeepLinkNavigator get() = getKoin().get()

/** The photo is the one: on to the recommendations for it. */
fun CameraScreenViewModel.onUsePhotoClicked() {
    navigator.host?.navigate(PhotoConfirmAction())
}

/** Take another photo with the camera instead. */
fun CameraScreenViewModel.toCamera() {
    navigator.host?.navigate(ToCameraAction())
}

/** Forgets the photo shown, before another is taken or picked. */
fun CameraScreenViewModel.onRetryUploadingPhoto() {
    viewModelScope.launch { options.fetchSource() }
}

/** Another photo picked from the library: it becomes the user's photo, shown here. */
fun CameraScreenViewModel.userFinishedUploading(requestCode: Int, result: ActivityResult) {
    val uri = result.data?.data
    if (result.resultCode != Activity.RESULT_OK || uri == null) return
    viewModelScope.launch {
        val photo = withContext(Dispatchers.IO) { decodePhoto(contentResolver, uri) } ?: return@launch
        imageLoader.loadBitmap(photo, null, UnknownExperience)
    }
}
