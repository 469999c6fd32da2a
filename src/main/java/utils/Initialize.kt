package utils

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider

/** Starts the camera provider, so the find-colour camera opens without waiting for it. */
fun initialize(context: Context) {
    ProcessCameraProvider.getInstance(context)
}
