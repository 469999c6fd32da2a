// Stand-in for a CameraX internal (camera-core's Image2JpegBytes.In is package-private;
// app/adapters/MultiTypeAdapter.kt): an image packet and the JPEG quality to encode it at.
package app.holder2

import androidx.camera.core.ImageProxy
import androidx.camera.core.processing.Packet

class JpegInput(@JvmField val packet: Packet<ImageProxy>, @JvmField val jpegQuality: Int)
