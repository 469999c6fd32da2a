/*
 * Wraps a CameraStateHandler in two steps. apply returns the awaitNextFrame future of its
 * zoomState, which must be a FrameSource. transform ignores its input, sets the stream state to
 * STREAMING and returns null.
 */
package camera.preview;

import androidx.core.app.FrameSource;

import app.camera.state.CameraStateHandler;
import app.futures.AsyncTransform;
import app.transforms.ValueTransform;
import app.ui.util2.FutureResult;

public final class StreamingStateHandler implements AsyncTransform, ValueTransform {
    public final CameraStateHandler map;

    public StreamingStateHandler(CameraStateHandler cameraStateHandler) {
        this.map = cameraStateHandler;
    }

    @Override // app.futures.AsyncTransform
    public FutureResult apply(Object obj) {
        return ((FrameSource) this.map.zoomState).awaitNextFrame();
    }

    @Override // app.transforms.ValueTransform
    public Object transform(Object obj) {
        this.map.setStreamState(Result.STREAMING);
        return null;
    }
}
