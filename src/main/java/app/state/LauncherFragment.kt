package app.state

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.f1_2

open class LauncherFragment : BaseFragment() {

    var resultCallback: ((Int, ActivityResult) -> Unit)? = null

    /**
     * Registered as a property initializer, so it happens at construction, before the fragment is
     * created, as the result API requires.
     */
    val resultLauncher = registerForActivityResult(
        f1_2<PickVisualMediaRequest, Uri?>(1),
        ::onMediaPicked
    )

    /** The photo picker, under the name the screens' actions use. */
    val mediaPickerLauncher get() = resultLauncher

    /** Opens the photo picker for one image; the result goes to [resultCallback]. */
    fun launchImagePicker() {
        resultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Hands the picked image on as an activity result whose data carries its uri; nothing picked
     * gives RESULT_CANCELED with no data.
     */
    fun onMediaPicked(uri: Uri?) {
        val result = if (uri != null) {
            ActivityResult(PICK_IMAGE_REQUEST, Activity.RESULT_OK, Intent().setData(uri))
        } else {
            ActivityResult(PICK_IMAGE_REQUEST, Activity.RESULT_CANCELED, null)
        }
        resultCallback?.invoke(PICK_IMAGE_REQUEST, result)
    }

    companion object {
        /** The request code of the photo picker's results. */
        const val PICK_IMAGE_REQUEST = 1
    }
}
