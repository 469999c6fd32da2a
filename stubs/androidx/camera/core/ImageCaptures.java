// Bridge for CameraX's package-private ImageCapture constructor, which app/serial2/MultiHolder.kt's
// ImageCapture builder (under a renamed name) calls with the finished config.
package androidx.camera.core;

import androidx.camera.core.impl.ImageCaptureConfig;

public final class ImageCaptures {
    private ImageCaptures() {
    }

    public static ImageCapture create(ImageCaptureConfig config) {
        return new ImageCapture(config);
    }
}
