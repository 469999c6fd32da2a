// Bridge for a renamed library call: SurfaceResult(code, surface) is CameraX's SurfaceRequest.Result.of
// (package-private there), the outcome of a surface handed to the camera.
package androidx.camera.core

import android.view.Surface

fun SurfaceResult(code: Int, surface: Surface): SurfaceRequest.Result = SurfaceRequest.Result.of(code, surface)
