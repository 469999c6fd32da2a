package camera

import androidx.lifecycle.viewModelScope
import app.experience.UnknownExperience
import com.evdarex.diy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n50.j1_2
import photos.decodePhoto
import repository.result.Success
import java.io.File

// The camera screen: what its view model does for the screen.

/** The camera screen's state (which flow opened it). */
@Suppress("UNCHECKED_CAST")
val CarouselViewModel.stateFlow: j1_2<NorvaTraStep> get() = uiState as j1_2<NorvaTraStep>

/**
 * A photo the camera saved to [file]: it becomes the user's photo and the confirmation screen
 * shows it. A file that cannot be read leaves everything as it was.
 */
fun CarouselViewModel.onPhotoCaptured(file: File) {
    viewModelScope.launch {
        val photo = withContext(Dispatchers.IO) { decodePhoto(file) } ?: return@launch
        if (bitmapLoader.loadBitmap(photo, null, UnknownExperience) is Success) {
            deepLinkNavigator.host?.navigate(R.id.toPhotoConfirm)
        }
    }
}
