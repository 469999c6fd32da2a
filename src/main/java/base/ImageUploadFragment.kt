package base

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A screen that lets the user upload an image of their own: pickImageLauncher opens the photo
 * picker and the picked image goes to imageUploadHandler (set before onCreate). Nothing picked,
 * nothing handed on.
 */
open class ImageUploadFragment : app.state.BaseFragment() {
    var imageUploadHandler: ((Uri) -> Unit)? = null

    lateinit var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) imageUploadHandler?.invoke(uri)
        }
    }
}
