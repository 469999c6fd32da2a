package app.norvatra

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.analytics.ScreenViewParams
import app.experience.UnknownExperience
import app.state.ActivityResult
import com.evdarex.diy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photos.decodePhoto
import repository.result.Success

// The colour recommendations' landing screen: what its view model does for the screen.

/** Reports that the landing screen was viewed. */
fun ColorToolsViewModel.trackScreenView() {
    screenTracker.track(ScreenViewParams("Instant Color Recommendations"))
}

/**
 * A photo picked from the library: it becomes the user's photo, and the confirmation screen
 * shows it. Nothing picked, or a photo that cannot be read, leaves everything as it was.
 */
fun ColorToolsViewModel.onImagePicked(requestCode: Int, result: ActivityResult) {
    val uri = result.data?.data
    if (result.resultCode != Activity.RESULT_OK || uri == null) return
    viewModelScope.launch {
        val photo = withContext(Dispatchers.IO) { decodePhoto(contentResolver, uri) } ?: return@launch
        if (photoSource.loadBitmap(photo, null, UnknownExperience) is Success) {
            repository.host?.navigate(R.id.toPhotoConfirm)
        }
    }
}

/** Starts the recommendations afresh: forgets the user's photo. */
fun ColorToolsViewModel.resetCRT() {
    photoRepository.clear()
}

/** Leaves the colour tools for the start of the app. */
fun ColorToolsViewModel.toRoot() {
    repository.host?.let { it.popBackStack(it.graph.startDestinationId, false) }
}

/** Opens the camera to take the photo. */
fun ColorToolsViewModel.toCamera() {
    repository.host?.navigate(ToCameraDirection())
}

/** Reports where the photo will come from ("camera" or "library"). */
fun ColorToolsViewModel.logAnalyticsForUploadPhoto(type: String) {
    eventTracker.logEvent("upload_photo", mapOf("interaction_type" to "photo", "link_text" to "upload_start", "tool_type" to type))
}
