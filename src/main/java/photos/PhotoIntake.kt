package photos

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.experience.UnknownExperience
import app.nav.deeplink.DeepLinkNavigator
import app.norvatra.ColorToolsViewModel
import app.state.ActivityResult
import camera.CarouselViewModel
import com.evdarex.diy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photo.navigation.CameraScreenViewModel
import repository.result.Success
import java.io.File

// Where a photo the user picked or took comes in, for the screens that take one: it becomes the
// user's photo, and the confirmation screen shows it. Nothing picked, or a photo that cannot be
// read, leaves everything as it was.

/** A photo picked from the library on the colour tools' landing. */
fun ColorToolsViewModel.onImagePicked(requestCode: Int, result: ActivityResult) {
    val uri = pickedUri(result) ?: return
    intake(photoSource::loadBitmap, repo) { decodePhoto(contentResolver, uri) }
}

/** Another photo picked from the library on the confirmation screen: it replaces the one shown. */
fun CameraScreenViewModel.userFinishedUploading(requestCode: Int, result: ActivityResult) {
    val uri = pickedUri(result) ?: return
    intake(imageLoader::loadBitmap, null) { decodePhoto(contentResolver, uri) }
}

/** A photo the camera saved to [file]. */
fun CarouselViewModel.processAndConfirm(file: File) {
    intake(bitmapLoader::loadBitmap, deepLinkNavigator) { decodePhoto(file) }
}

private fun pickedUri(result: ActivityResult) = result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }

/** Decodes the photo off the main thread, stores it, then opens the confirmation screen (when [navigator] is given). */
private fun ViewModel.intake(
    store: suspend (Bitmap, String?, app.experience.VisualizationExperience) -> Any?,
    navigator: DeepLinkNavigator?,
    decode: () -> Bitmap?,
) {
    viewModelScope.launch {
        val photo = withContext(Dispatchers.IO) { decode() } ?: return@launch
        if (store(photo, null, UnknownExperience) is Success<*>) {
            navigator?.host?.navigate(R.id.toPhotoConfirm)
        }
    }
}
