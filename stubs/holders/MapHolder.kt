// Stand-in for CameraX's dual-camera surface processor node (a library internal that is not public):
// app.webview.DispatchRunnable case 1 is the runnable that sends one of its outputs on. CameraX runs
// its own node; the app builds none, and with one camera here nothing is sent.
package holders

import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.processing.SurfaceEdge

class MapHolder {
    fun putEntry(primaryCamera: CameraInternal, secondaryCamera: CameraInternal, primaryEdge: SurfaceEdge, secondaryEdge: SurfaceEdge, output: Map.Entry<*, *>) {
    }
}
